/*
 * Immutable row naming one reaction participant, so a reaction with three participants yields
 * three rows that share reactionId and reactionType but differ in elementId and role.
 */
package lcsb.mapviewer.persist.dao.graph;

/**
 * One participant of a reaction: the element and its role.
 */
public class GraphReactionRow {
  private final Integer reactionId;
  private final String reactionType;
  private final Integer elementId;
  private final String role;

  /**
   * All four values are stored unchecked, and any may be null because the ids are boxed Integers.
   */
  public GraphReactionRow(Integer reactionId, String reactionType, Integer elementId, String role) {
    this.reactionId = reactionId;
    this.reactionType = reactionType;
    this.elementId = elementId;
    this.role = role;
  }

  public Integer getReactionId() {
    return reactionId;
  }

  public String getReactionType() {
    return reactionType;
  }

  public Integer getElementId() {
    return elementId;
  }

  public String getRole() {
    return role;
  }
}
