/*
 * Immutable row holding one diagram's id and name with its species and reaction counts, set once
 * in the constructor and read through getters.
 */
package lcsb.mapviewer.persist.dao.graph;

/**
 * Counts of one diagram's species and reactions.
 */
public class GraphDiagramStatsRow {
  private final int diagramId;
  private final String name;
  private final long speciesCount;
  private final long reactionCount;

  /**
   * The counts are primitive longs, so they can never be null; an absent count has to be passed as
   * 0.
   */
  public GraphDiagramStatsRow(int diagramId, String name, long speciesCount, long reactionCount) {
    this.diagramId = diagramId;
    this.name = name;
    this.speciesCount = speciesCount;
    this.reactionCount = reactionCount;
  }

  public int getDiagramId() {
    return diagramId;
  }

  public String getName() {
    return name;
  }

  public long getSpeciesCount() {
    return speciesCount;
  }

  public long getReactionCount() {
    return reactionCount;
  }
}
