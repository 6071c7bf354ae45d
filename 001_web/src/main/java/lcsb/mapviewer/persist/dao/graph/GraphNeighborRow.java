/*
 * Immutable row linking a queried element to one co-participant of a shared reaction, carrying the
 * reaction's id and type and each element's role in it.
 */
package lcsb.mapviewer.persist.dao.graph;

/**
 * One other participant of a reaction that the queried element takes part in.
 */
public class GraphNeighborRow {
  private final Integer reactionId;
  private final String reactionType;
  private final String queriedElementRole;
  private final Integer neighborElementId;
  private final String neighborRole;

  /**
   * Argument order matters: the queried element's role comes before the neighbor's id and role,
   * and the two roles are both Strings, so swapping them compiles silently and yields a row with
   * the roles reversed.
   */
  public GraphNeighborRow(Integer reactionId, String reactionType, String queriedElementRole, Integer neighborElementId, String neighborRole) {
    this.reactionId = reactionId;
    this.reactionType = reactionType;
    this.queriedElementRole = queriedElementRole;
    this.neighborElementId = neighborElementId;
    this.neighborRole = neighborRole;
  }

  public Integer getReactionId() {
    return reactionId;
  }

  public String getReactionType() {
    return reactionType;
  }

  public String getQueriedElementRole() {
    return queriedElementRole;
  }

  public Integer getNeighborElementId() {
    return neighborElementId;
  }

  public String getNeighborRole() {
    return neighborRole;
  }
}
