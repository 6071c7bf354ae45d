/*
 * Serves read-only graph queries over a project's elements and reactions by running GraphDao
 * queries and mapping the rows into immutable DTOs. Every public method runs in a read-only
 * transaction. getNeighbors and getReactions receive flat rows and group them by reaction id in an
 * insertion-ordered map, so reactions come out in the order the DAO first returns them. getStats
 * also replaces each reaction type discriminator with a readable name, using a lookup built from
 * GetMcpReactionTypeQuery's class mapping. The injected DAO is the only state, and it is set once.
 */
package lcsb.mapviewer.web.api.mcp.graph;

import jakarta.persistence.DiscriminatorValue;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import lcsb.mapviewer.model.map.reaction.Reaction;
import lcsb.mapviewer.persist.dao.graph.GraphDao;
import lcsb.mapviewer.persist.dao.graph.GraphNeighborRow;
import lcsb.mapviewer.persist.dao.graph.GraphReactionRow;
import lcsb.mapviewer.persist.dao.graph.GraphStatsRow;
import lcsb.mapviewer.web.api.mcp.graph.dto.ElementDegreeDTO;
import lcsb.mapviewer.web.api.mcp.graph.dto.ElementRoleDTO;
import lcsb.mapviewer.web.api.mcp.graph.dto.GraphBoundaryDTO;
import lcsb.mapviewer.web.api.mcp.graph.dto.GraphDiagramStatsDTO;
import lcsb.mapviewer.web.api.mcp.graph.dto.GraphNeighborsDTO;
import lcsb.mapviewer.web.api.mcp.graph.dto.GraphPathDTO;
import lcsb.mapviewer.web.api.mcp.graph.dto.GraphReactionsDTO;
import lcsb.mapviewer.web.api.mcp.graph.dto.GraphStatsDTO;
import lcsb.mapviewer.web.api.mcp.graph.dto.ReactionParticipationDTO;
import lcsb.mapviewer.web.api.mcp.reaction.queries.GetMcpReactionTypeQuery;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class GraphService {

  /**
   * Assigned once by constructor injection; the service keeps no other data between calls.
   */
  private final GraphDao graphDao;

  @Autowired
  public GraphService(GraphDao graphDao) {
    this.graphDao = graphDao;
  }

  /**
   * Each DAO row links the queried element to one neighbor in one reaction, and rows are folded
   * into one ReactionParticipationDTO per reaction id. For example, rows (reaction 7, A), (7, B),
   * (9, C) give reaction 7 with participants [A, B] and reaction 9 with [C]. If no rows match, the
   * result still carries elementId but has an empty reaction list.
   */
  @Transactional(readOnly = true)
  public GraphNeighborsDTO getNeighbors(String projectId, Integer elementId) {
    List<GraphNeighborRow> rows = graphDao.getNeighborRows(projectId, elementId);

    // LinkedHashMap keeps the order in which reaction ids first appear in the rows; a plain
    // HashMap would reorder the output.
    Map<Integer, List<GraphNeighborRow>> byReaction = new LinkedHashMap<>();
    for (GraphNeighborRow row : rows) {
      byReaction.computeIfAbsent(row.getReactionId(), k -> new ArrayList<>()).add(row);
    }

    List<ReactionParticipationDTO> reactions = byReaction.entrySet().stream()
        .map(entry -> {
          List<GraphNeighborRow> group = entry.getValue();
          // A group is never empty, because each list is created together with the row that
          // triggered it. Reaction type and the queried element's role come from this first row
          // only; the same fields on later rows are not read.
          GraphNeighborRow first = group.get(0);
          List<ElementRoleDTO> participants = group.stream()
              .map(r -> new ElementRoleDTO(r.getNeighborElementId(), r.getNeighborRole()))
              .collect(Collectors.toList());
          return new ReactionParticipationDTO(
              entry.getKey(),
              first.getReactionType(),
              first.getQueriedElementRole(),
              participants);
        })
        .collect(Collectors.toList());

    return new GraphNeighborsDTO(elementId, reactions);
  }

  /**
   * Same grouping as getNeighbors, but over rows for several elements: one GraphReactionsDTO per
   * distinct reaction id, with one participant per row. An element that appears in two rows of a
   * reaction is listed twice.
   */
  @Transactional(readOnly = true)
  public List<GraphReactionsDTO> getReactions(String projectId, List<Integer> elementIds) {
    List<GraphReactionRow> rows = graphDao.getReactionsForElements(projectId, elementIds);

    Map<Integer, List<GraphReactionRow>> byReaction = new LinkedHashMap<>();
    for (GraphReactionRow row : rows) {
      byReaction.computeIfAbsent(row.getReactionId(), k -> new ArrayList<>()).add(row);
    }

    return byReaction.entrySet().stream()
        .map(entry -> {
          List<GraphReactionRow> group = entry.getValue();
          // Type is read from the first row of the group only.
          String reactionType = group.get(0).getReactionType();
          List<ElementRoleDTO> participants = group.stream()
              .map(r -> new ElementRoleDTO(r.getElementId(), r.getRole()))
              .collect(Collectors.toList());
          return new GraphReactionsDTO(entry.getKey(), reactionType, participants);
        })
        .collect(Collectors.toList());
  }

  /**
   * topN and diagramIds go to the DAO unchanged, so the ranking and the limit both come from the
   * query; rows are mapped one to one.
   */
  @Transactional(readOnly = true)
  public List<ElementDegreeDTO> getDegrees(String projectId, int topN, List<Integer> diagramIds) {
    return graphDao.getDegrees(projectId, topN, diagramIds).stream()
        .map(r -> new ElementDegreeDTO(r.getElementId(), r.getDegree()))
        .collect(Collectors.toList());
  }

  /**
   * Runs three separate DAO queries with the same project and diagram filter and returns their
   * lists unchanged.
   */
  @Transactional(readOnly = true)
  public GraphBoundaryDTO getBoundary(String projectId, List<Integer> diagramIds) {
    List<Integer> sourceIds = graphDao.getSourceElementIds(projectId, diagramIds);
    List<Integer> phenotypeIds = graphDao.getPhenotypeElementIds(projectId, diagramIds);
    List<Integer> disconnectedIds = graphDao.getDisconnectedElementIds(projectId, diagramIds);
    return new GraphBoundaryDTO(sourceIds, phenotypeIds, disconnectedIds);
  }

  @Transactional(readOnly = true)
  public GraphStatsDTO getStats(String projectId) {
    GraphStatsRow row = graphDao.getStats(projectId);
    List<GraphDiagramStatsDTO> perDiagram = graphDao.getStatsPerDiagram(projectId).stream()
        .map(r -> new GraphDiagramStatsDTO(r.getDiagramId(), r.getName(), r.getSpeciesCount(), r.getReactionCount()))
        .collect(Collectors.toList());
    // The lookup is rebuilt from the class mapping on each call to getStats.
    Map<String, String> discriminatorToHumanName = buildDiscriminatorToHumanNameMap();
    Map<String, Long> rawCounts = graphDao.getReactionTypeCounts(projectId);
    Map<String, Long> humanReadableCounts = new LinkedHashMap<>();
    rawCounts.forEach((discriminator, count) -> {
      // A discriminator with no known class keeps its raw value as the key. If two discriminators
      // map to the same name, the later put overwrites the earlier one, so that name gets the last
      // count and not the sum.
      String humanName = discriminatorToHumanName.getOrDefault(discriminator, discriminator);
      humanReadableCounts.put(humanName, count);
    });
    return new GraphStatsDTO(row.getSpeciesCount(), row.getCompartmentCount(), row.getReactionCount(),
        row.getDiagramCount(), perDiagram, humanReadableCounts);
  }

  // Maps the JPA discriminator value of each known reaction class to its human-readable type name.
  private Map<String, String> buildDiscriminatorToHumanNameMap() {
    Map<String, String> result = new LinkedHashMap<>();
    for (Map.Entry<Class<? extends Reaction>, String> entry : GetMcpReactionTypeQuery.REACTION_TYPE_MAPPING
        .entrySet()) {
      DiscriminatorValue annotation = entry.getKey().getAnnotation(DiscriminatorValue.class);
      // Classes without @DiscriminatorValue are skipped, so their counts stay keyed by the raw
      // discriminator. If two classes share a value, the later entry in the mapping wins.
      if (annotation != null) {
        result.put(annotation.value(), entry.getValue());
      }
    }
    return result;
  }

  /**
   * maxDepth is handed straight to the DAO; each row's element path, reaction path and length are
   * copied into a GraphPathDTO as given.
   */
  @Transactional(readOnly = true)
  public List<GraphPathDTO> getPaths(String projectId, List<Integer> sourceIds, List<Integer> targetIds, int maxDepth) {
    return graphDao.getPaths(projectId, sourceIds, targetIds, maxDepth).stream()
        .map(r -> new GraphPathDTO(r.getElementPath(), r.getReactionPath(), r.getLength()))
        .collect(Collectors.toList());
  }
}
