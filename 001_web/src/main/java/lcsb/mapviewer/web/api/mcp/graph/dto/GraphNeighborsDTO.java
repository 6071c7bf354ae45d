/*
 * Result of GraphService.getNeighbors: the queried element id, with one ReactionParticipationDTO
 * for each distinct reaction id in the DAO rows, in DAO order.
 */
package lcsb.mapviewer.web.api.mcp.graph.dto;

import java.util.List;

public class GraphNeighborsDTO {
  private final Integer elementId;
  private final List<ReactionParticipationDTO> reactions;

  public GraphNeighborsDTO(Integer elementId, List<ReactionParticipationDTO> reactions) {
    this.elementId = elementId;
    this.reactions = reactions;
  }

  public Integer getElementId() {
    return elementId;
  }

  public List<ReactionParticipationDTO> getReactions() {
    return reactions;
  }
}
