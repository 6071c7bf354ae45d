/*
 * Immutable pair of an element id and its degree count, built one per DAO row by
 * GraphService.getDegrees.
 */
package lcsb.mapviewer.web.api.mcp.graph.dto;

public class ElementDegreeDTO {
  private final Integer elementId;
  private final Long degree;

  public ElementDegreeDTO(Integer elementId, Long degree) {
    this.elementId = elementId;
    this.degree = degree;
  }

  public Integer getElementId() {
    return elementId;
  }

  public Long getDegree() {
    return degree;
  }
}
