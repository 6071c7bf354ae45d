/*
 * Immutable row of four project-wide counts, set once in the constructor and read through getters.
 */
package lcsb.mapviewer.persist.dao.graph;

/**
 * Counts of a project's species, compartments, reactions and diagrams.
 */
public class GraphStatsRow {
  private final Long speciesCount;
  private final Long compartmentCount;
  private final Long reactionCount;
  private final Long diagramCount;

  /**
   * The counts are boxed Longs, so a missing count arrives as null rather than zero and callers
   * that unbox must check first; all four share one type, so a swapped argument compiles
   * unnoticed.
   */
  public GraphStatsRow(Long speciesCount, Long compartmentCount, Long reactionCount, Long diagramCount) {
    this.speciesCount = speciesCount;
    this.compartmentCount = compartmentCount;
    this.reactionCount = reactionCount;
    this.diagramCount = diagramCount;
  }

  public Long getSpeciesCount() {
    return speciesCount;
  }

  public Long getCompartmentCount() {
    return compartmentCount;
  }

  public Long getReactionCount() {
    return reactionCount;
  }

  public Long getDiagramCount() {
    return diagramCount;
  }
}
