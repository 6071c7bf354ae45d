/*
 * Immutable per-diagram entry inside GraphStatsDTO: a diagram's id and name together with its
 * species and reaction counts.
 */
package lcsb.mapviewer.web.api.mcp.graph.dto;

public class GraphDiagramStatsDTO {
  private final int diagramId;
  private final String name;
  /**
   * The counts are primitive long, unlike the boxed totals in GraphStatsDTO, so they always hold a
   * number.
   */
  private final long speciesCount;
  private final long reactionCount;

  public GraphDiagramStatsDTO(int diagramId, String name, long speciesCount, long reactionCount) {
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
