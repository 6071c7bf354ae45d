/*
 * Result of GraphService.getStats, which fills the totals from a single DAO stats row, the
 * per-diagram list from mapped rows, and the type counts from a re-keyed map.
 */
package lcsb.mapviewer.web.api.mcp.graph.dto;

import java.util.List;
import java.util.Map;

/**
 * Project-wide totals plus a per-diagram breakdown. The Long totals are kept boxed, so a null from
 * the DAO row passes through unchanged.
 */
public class GraphStatsDTO {
  private final Long speciesCount;
  private final Long compartmentCount;
  private final Long reactionCount;
  private final Long diagramCount;
  private final List<GraphDiagramStatsDTO> perDiagram;
  /**
   * Keys are readable reaction type names where the discriminator is known to the class mapping,
   * and raw discriminators otherwise. Iteration order follows the map the DAO returns.
   */
  private final Map<String, Long> reactionTypeCounts;

  /**
   * Mind the argument order: the four totals are all Long, so swapping, for example, species and
   * compartment counts still compiles but gives wrong values.
   */
  public GraphStatsDTO(Long speciesCount, Long compartmentCount, Long reactionCount,
                       Long diagramCount, List<GraphDiagramStatsDTO> perDiagram,
                       Map<String, Long> reactionTypeCounts) {
    this.speciesCount = speciesCount;
    this.compartmentCount = compartmentCount;
    this.reactionCount = reactionCount;
    this.diagramCount = diagramCount;
    this.perDiagram = perDiagram;
    this.reactionTypeCounts = reactionTypeCounts;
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

  public List<GraphDiagramStatsDTO> getPerDiagram() {
    return perDiagram;
  }

  public Map<String, Long> getReactionTypeCounts() {
    return reactionTypeCounts;
  }
}
