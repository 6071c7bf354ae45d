/*
 * Immutable holder for the three element id lists that GraphService.getBoundary gets from separate
 * DAO queries, all run with the same project and diagram filter.
 */
package lcsb.mapviewer.web.api.mcp.graph.dto;

import java.util.List;

public class GraphBoundaryDTO {
  private final List<Integer> sourceElementIds;
  private final List<Integer> phenotypeElementIds;
  private final List<Integer> disconnectedElementIds;

  /**
   * The given list references are stored without copying, and the getters return those same lists,
   * so any change to them shows through this object.
   */
  public GraphBoundaryDTO(List<Integer> sourceElementIds, List<Integer> phenotypeElementIds,
                          List<Integer> disconnectedElementIds) {
    this.sourceElementIds = sourceElementIds;
    this.phenotypeElementIds = phenotypeElementIds;
    this.disconnectedElementIds = disconnectedElementIds;
  }

  public List<Integer> getSourceElementIds() {
    return sourceElementIds;
  }

  public List<Integer> getPhenotypeElementIds() {
    return phenotypeElementIds;
  }

  public List<Integer> getDisconnectedElementIds() {
    return disconnectedElementIds;
  }
}
