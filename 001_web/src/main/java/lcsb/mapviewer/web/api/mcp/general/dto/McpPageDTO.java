/*
 * Immutable page of results with counts and a zero-based page number, written to JSON by
 * McpPageDTOSerializer.
 */
package lcsb.mapviewer.web.api.mcp.general.dto;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.List;

@JsonSerialize(using = McpPageDTOSerializer.class)
public record McpPageDTO<T>(List<T> content, long totalElements, int totalPages, int numberOfElements, int size, int number) {
  public boolean isFirst() {
    return number == 0;
  }

  public boolean isLast() {
    // With 3 pages, number 2 gives 2 >= 2, so it is last; with 0 pages, number 0 gives 0 >= -1, so
    // an empty result is both first and last.
    return number >= totalPages - 1;
  }
}
