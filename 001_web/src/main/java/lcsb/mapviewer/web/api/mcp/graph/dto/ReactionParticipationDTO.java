/*
 * One reaction inside a GraphNeighborsDTO: the reaction's id and type, the queried element's role
 * in it, and the neighbors taken from the DAO rows with their roles.
 */
package lcsb.mapviewer.web.api.mcp.graph.dto;

import java.util.List;

public class ReactionParticipationDTO {
  private final Integer reactionId;
  private final String reactionType;
  /**
   * Role of the queried element, not of the participants; GraphService reads it from the first row
   * of the reaction's group.
   */
  private final String role;
  private final List<ElementRoleDTO> participants;

  public ReactionParticipationDTO(Integer reactionId, String reactionType, String role,
                                  List<ElementRoleDTO> participants) {
    this.reactionId = reactionId;
    this.reactionType = reactionType;
    this.role = role;
    this.participants = participants;
  }

  public Integer getReactionId() {
    return reactionId;
  }

  public String getReactionType() {
    return reactionType;
  }

  public String getRole() {
    return role;
  }

  public List<ElementRoleDTO> getParticipants() {
    return participants;
  }
}
