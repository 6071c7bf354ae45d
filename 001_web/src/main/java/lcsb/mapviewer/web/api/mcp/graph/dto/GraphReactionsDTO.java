/*
 * One reaction from GraphService.getReactions: its id, the type read from the first DAO row for
 * it, and its participants.
 */
package lcsb.mapviewer.web.api.mcp.graph.dto;

import java.util.List;

public class GraphReactionsDTO {
  private final Integer reactionId;
  private final String reactionType;
  /**
   * One entry per DAO row in row order, so duplicates from the query are kept.
   */
  private final List<ElementRoleDTO> participants;

  public GraphReactionsDTO(Integer reactionId, String reactionType, List<ElementRoleDTO> participants) {
    this.reactionId = reactionId;
    this.reactionType = reactionType;
    this.participants = participants;
  }

  public Integer getReactionId() {
    return reactionId;
  }

  public String getReactionType() {
    return reactionType;
  }

  public List<ElementRoleDTO> getParticipants() {
    return participants;
  }
}
