/*
 * Immutable pair of an element id and a role string, used as one participant entry in the reaction
 * DTOs that GraphService builds.
 */
package lcsb.mapviewer.web.api.mcp.graph.dto;

public class ElementRoleDTO {
  private final Integer elementId;
  private final String role;

  public ElementRoleDTO(Integer elementId, String role) {
    this.elementId = elementId;
    this.role = role;
  }

  public Integer getElementId() {
    return elementId;
  }

  public String getRole() {
    return role;
  }
}
