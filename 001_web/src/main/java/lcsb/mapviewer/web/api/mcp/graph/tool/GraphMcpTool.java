/*
 * Exposes read-only queries over the reaction graph of a project's map as MCP tools, each a public
 * method that a client invokes by its tool name. Every tool runs the same sequence: it throws if
 * MCP is disabled in McpSecurityHelper, then returns null or an empty list when the project id is
 * not among those GetAvailableProjectIdsForUserQuery reports for the current user, and otherwise
 * delegates to GraphService, logging and rethrowing any failure. The by-name and by-annotation
 * path tools first turn their text inputs into species element ids through ElementService. They
 * then call the same GraphService.getPaths as the id-based path tool. Optional parameters get
 * defaults here: topN 10 and maxDepth 4.
 */
package lcsb.mapviewer.web.api.mcp.graph.tool;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import lcsb.mapviewer.common.exception.NotImplementedException;
import lcsb.mapviewer.model.map.MiriamType;
import lcsb.mapviewer.model.map.species.Element;
import lcsb.mapviewer.model.map.species.Species;
import lcsb.mapviewer.modelutils.map.ElementUtils;
import lcsb.mapviewer.persist.dao.map.species.ElementProperty;
import lcsb.mapviewer.services.impl.ElementService;
import lcsb.mapviewer.web.api.mcp.config.McpSecurityHelper;
import lcsb.mapviewer.web.api.mcp.general.queries.GetAvailableProjectIdsForUserQuery;
import lcsb.mapviewer.web.api.mcp.graph.GraphService;
import lcsb.mapviewer.web.api.mcp.graph.dto.ElementDegreeDTO;
import lcsb.mapviewer.web.api.mcp.graph.dto.GraphBoundaryDTO;
import lcsb.mapviewer.web.api.mcp.graph.dto.GraphNeighborsDTO;
import lcsb.mapviewer.web.api.mcp.graph.dto.GraphPathDTO;
import lcsb.mapviewer.web.api.mcp.graph.dto.GraphReactionsDTO;
import lcsb.mapviewer.web.api.mcp.graph.dto.GraphStatsDTO;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springaicommunity.mcp.annotation.McpTool;
import org.springaicommunity.mcp.annotation.McpToolParam;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Component;

/**
 * MCP tool for querying bipartite-graph-structured data extracted from a map.
 * All methods are read-only and delegate to {@link GraphService}.
 */
@Component
public class GraphMcpTool {

  /**
   * Each constant is used twice in its tool's annotation, as the tool title and as the annotation
   * title, so both always match; package-private visibility keeps them reachable from the same
   * package.
   */
  static final String GRAPH_NEIGHBORS_TITLE = "Graph Neighbors";
  static final String GRAPH_REACTIONS_TITLE = "Graph Reactions";
  static final String GRAPH_DEGREES_TITLE = "Graph Degrees";
  static final String GRAPH_BOUNDARY_TITLE = "Graph Boundary";
  static final String GRAPH_STATS_TITLE = "Graph Stats";
  static final String GRAPH_PATHS_TITLE = "Graph Paths";
  static final String GRAPH_PATHS_BY_NAME_TITLE = "Graph Paths By Name";
  static final String GRAPH_PATHS_BY_ANNOTATION_TITLE = "Graph Paths By Annotation";

  /**
   * Used only in the catch blocks, so failures are recorded with the tool's arguments before being
   * rethrown to the MCP layer.
   */
  private final Logger logger = LoggerFactory.getLogger(GraphMcpTool.class);

  /**
   * All four collaborators are set once in the constructor and never reassigned, so concurrent
   * tool calls share them without any per-call state in this class.
   */
  private final GraphService graphService;
  private final GetAvailableProjectIdsForUserQuery getAvailableProjectIdsForUserQuery;
  private final McpSecurityHelper mcpSecurityHelper;
  private final ElementService elementService;

  /**
   * As the single constructor of a Spring component, it receives all four dependencies by
   * constructor injection.
   */
  public GraphMcpTool(
      final GraphService graphService,
      final GetAvailableProjectIdsForUserQuery getAvailableProjectIdsForUserQuery,
      final McpSecurityHelper mcpSecurityHelper,
      final ElementService elementService) {
    this.graphService = graphService;
    this.getAvailableProjectIdsForUserQuery = getAvailableProjectIdsForUserQuery;
    this.mcpSecurityHelper = mcpSecurityHelper;
    this.elementService = elementService;
  }


  @McpTool(name = "graph_neighbors", title = GRAPH_NEIGHBORS_TITLE,
      description = "Returns the reactions that a given element participates in, together with all co-participants "
          + "of each reaction and their roles (REACTANT_NODE, PRODUCT_NODE, MODIFIER_NODE, etc.). "
          + "Use this to explore the immediate neighbourhood of one element in the bipartite graph.",
      annotations = @McpTool.McpAnnotations(title = GRAPH_NEIGHBORS_TITLE, readOnlyHint = true, destructiveHint = false))
  public GraphNeighborsDTO graphNeighbors(
      @McpToolParam(description = "identifier of the project") final String projectId,
      @McpToolParam(description = "integer id of the element whose neighbours are requested") final Integer elementId) {
    // This check comes before the project lookup, so a disabled server fails fast with an
    // exception instead of returning an empty result that would look like "no access".
    if (!mcpSecurityHelper.isMcpEnabled()) {
      throw new IllegalStateException("MCP server is disabled");
    }
    // The available-project list is fetched again on every call. An unknown project and one the
    // user may not see both yield null here, not an error.
    if (!getAvailableProjectIdsForUserQuery.execute().contains(projectId)) {
      return null;
    }
    // The try only wraps the service call. Access-check failures above are never logged as tool
    // errors.
    try {
      return graphService.getNeighbors(projectId, elementId);
    } catch (Exception e) {
      // The exception is the final argument with no matching placeholder, so SLF4J logs its stack
      // trace along with the project and element ids.
      logger.error("graph_neighbors failed for project={} element={}", projectId, elementId, e);
      // Rethrowing keeps the failure visible to the MCP caller; only the log entry is added.
      throw e;
    }
  }

  @McpTool(name = "graph_reactions", title = GRAPH_REACTIONS_TITLE,
      description = "Returns all reactions that involve at least one element from the given id list, "
          + "together with all participants of those reactions and their roles. "
          + "Use this to expand a set of elements to their full reaction context.",
      annotations = @McpTool.McpAnnotations(title = GRAPH_REACTIONS_TITLE, readOnlyHint = true, destructiveHint = false))
  public List<GraphReactionsDTO> graphReactions(
      @McpToolParam(description = "identifier of the project") final String projectId,
      @McpToolParam(description = "list of element ids to look up reactions for") final List<Integer> elementIds) {
    if (!mcpSecurityHelper.isMcpEnabled()) {
      throw new IllegalStateException("MCP server is disabled");
    }
    // List-returning tools answer an inaccessible project with an empty list rather than null, so
    // callers can iterate the result without a null check.
    if (!getAvailableProjectIdsForUserQuery.execute().contains(projectId)) {
      return Collections.emptyList();
    }
    try {
      // The id list is passed unchanged, including null or empty, so handling of those cases is
      // left to GraphService.
      return graphService.getReactions(projectId, elementIds);
    } catch (Exception e) {
      logger.error("graph_reactions failed for project={} elements={}", projectId, elementIds, e);
      throw e;
    }
  }

  @McpTool(name = "graph_degrees", title = GRAPH_DEGREES_TITLE,
      description = "Returns the top N elements ranked by reaction-count (degree centrality in the bipartite graph). "
          + "Use this to identify hub elements — species that participate in the most reactions.",
      annotations = @McpTool.McpAnnotations(title = GRAPH_DEGREES_TITLE, readOnlyHint = true, destructiveHint = false))
  public List<ElementDegreeDTO> graphDegrees(
      @McpToolParam(description = "identifier of the project") final String projectId,
      @McpToolParam(description = "maximum number of elements to return, ranked highest degree first "
          + "(default: 10)", required = false) final Integer topN,
      @McpToolParam(description = "list of diagram ids to restrict degree computation to; "
          + "if omitted all diagrams are used", required = false) final List<Integer> diagramIds) {
    if (!mcpSecurityHelper.isMcpEnabled()) {
      throw new IllegalStateException("MCP server is disabled");
    }
    if (!getAvailableProjectIdsForUserQuery.execute().contains(projectId)) {
      return Collections.emptyList();
    }
    try {
      // Only a null topN is replaced by 10. A value such as 0 or -3 is passed through unchanged. A
      // null diagramIds is also passed through, and the parameter description defines an omitted
      // list as all diagrams.
      return graphService.getDegrees(projectId, topN != null ? topN : 10, diagramIds);
    } catch (Exception e) {
      logger.error("graph_degrees failed for project={}", projectId, e);
      throw e;
    }
  }

  @McpTool(name = "graph_boundary", title = GRAPH_BOUNDARY_TITLE,
      description = "Returns three disjoint element id lists for the project: "
          + "sourceElementIds (appear as reactant or modifier in at least one reaction but never as a product "
          + "— genuine upstream sources), "
          + "phenotypeElementIds (elements of type PHENOTYPE), and "
          + "disconnectedElementIds (not connected to any reaction — likely curation gaps). "
          + "Use this to identify entry and exit nodes and to surface orphan species.",
      annotations = @McpTool.McpAnnotations(title = GRAPH_BOUNDARY_TITLE, readOnlyHint = true, destructiveHint = false))
  public GraphBoundaryDTO graphBoundary(
      @McpToolParam(description = "identifier of the project") final String projectId,
      @McpToolParam(description = "list of diagram ids to restrict the boundary computation to; "
          + "if omitted all diagrams are used", required = false) final List<Integer> diagramIds) {
    if (!mcpSecurityHelper.isMcpEnabled()) {
      throw new IllegalStateException("MCP server is disabled");
    }
    if (!getAvailableProjectIdsForUserQuery.execute().contains(projectId)) {
      return null;
    }
    try {
      // As in graphDegrees, a null diagramIds goes to the service as is, which per the tool
      // description means the whole project.
      return graphService.getBoundary(projectId, diagramIds);
    } catch (Exception e) {
      logger.error("graph_boundary failed for project={}", projectId, e);
      throw e;
    }
  }

  @McpTool(name = "graph_stats", title = GRAPH_STATS_TITLE,
      description = "Returns aggregate counts for a project: number of species, compartments, reactions, "
          + "and diagrams. Also returns a per-diagram breakdown (perDiagram) with diagramId, name, "
          + "speciesCount, and reactionCount for each diagram, and a reactionTypeCounts map of "
          + "human-readable reaction type name to count (e.g. 'state transition': 1823). "
          + "Use this to get a quick structural overview before exploring the graph in detail.",
      annotations = @McpTool.McpAnnotations(title = GRAPH_STATS_TITLE, readOnlyHint = true, destructiveHint = false))
  public GraphStatsDTO graphStats(
      @McpToolParam(description = "identifier of the project") final String projectId) {
    if (!mcpSecurityHelper.isMcpEnabled()) {
      throw new IllegalStateException("MCP server is disabled");
    }
    if (!getAvailableProjectIdsForUserQuery.execute().contains(projectId)) {
      return null;
    }
    try {
      // The counts and per-diagram breakdown come entirely from GraphService. This method adds
      // only the enable and access checks and error logging.
      return graphService.getStats(projectId);
    } catch (Exception e) {
      logger.error("graph_stats failed for project={}", projectId, e);
      throw e;
    }
  }

  @McpTool(name = "graph_paths", title = GRAPH_PATHS_TITLE,
      description = "Finds all simple paths between two elements up to a given depth. "
          + "Each path is a list of alternating element and reaction ids. "
          + "Depth is capped at 6 to avoid combinatorial explosion.",
      annotations = @McpTool.McpAnnotations(title = GRAPH_PATHS_TITLE, readOnlyHint = true, destructiveHint = false))
  public List<GraphPathDTO> graphPaths(
      @McpToolParam(description = "identifier of the project") final String projectId,
      @McpToolParam(description = "list of source element ids") final List<Integer> sourceIds,
      @McpToolParam(description = "list of target element ids") final List<Integer> targetIds,
      @McpToolParam(description = "maximum path length in number of reactions (default: 4, hard cap: 6)",
          required = false) final Integer maxDepth) {
    if (!mcpSecurityHelper.isMcpEnabled()) {
      throw new IllegalStateException("MCP server is disabled");
    }
    if (!getAvailableProjectIdsForUserQuery.execute().contains(projectId)) {
      return Collections.emptyList();
    }
    // Missing or empty endpoint lists end the call before any graph work, since a path needs at
    // least one source and one target. The result looks the same as "no path found".
    if (sourceIds == null || sourceIds.isEmpty() || targetIds == null || targetIds.isEmpty()) {
      return Collections.emptyList();
    }
    try {
      // Only a null maxDepth is defaulted to 4. The cap of 6 in the tool description is not
      // applied in this method, so, for example, 9 reaches getPaths unchanged.
      return graphService.getPaths(projectId, sourceIds, targetIds, maxDepth != null ? maxDepth : 4);
    } catch (NotImplementedException e) {
      return Collections.emptyList();
    } catch (Exception e) {
      logger.error("graph_paths failed for project={} sources={} targets={}", projectId, sourceIds, targetIds, e);
      throw e;
    }
  }

  @McpTool(name = "graph_paths_by_name", title = GRAPH_PATHS_BY_NAME_TITLE,
      description = "Finds all simple paths between two elements identified by name up to a given depth. "
          + "Each path is a list of alternating element and reaction ids. "
          + "Depth is capped at 6 to avoid combinatorial explosion.",
      annotations = @McpTool.McpAnnotations(title = GRAPH_PATHS_BY_NAME_TITLE, readOnlyHint = true, destructiveHint = false))
  public List<GraphPathDTO> graphPathsByName(
      @McpToolParam(description = "identifier of the project") final String projectId,
      @McpToolParam(description = "exact name of the source element") final String sourceName,
      @McpToolParam(description = "exact name of the target element") final String targetName,
      @McpToolParam(description = "maximum path length in number of reactions (default: 4, hard cap: 6)",
          required = false) final Integer maxDepth) {
    if (!mcpSecurityHelper.isMcpEnabled()) {
      throw new IllegalStateException("MCP server is disabled");
    }
    if (!getAvailableProjectIdsForUserQuery.execute().contains(projectId)) {
      return Collections.emptyList();
    }
    // Blank names are rejected before the two element queries, so an input like "  " never reaches
    // the database.
    if (sourceName == null || sourceName.isBlank() || targetName == null || targetName.isBlank()) {
      return Collections.emptyList();
    }
    // A name may match several species; for example, two species both named "SNCA" yield two ids,
    // and all of them become sources. Matching is by the NAME filter value exactly as given, with
    // no trimming here.
    final List<Integer> sourceIds = resolveElementIdsByName(projectId, sourceName);
    final List<Integer> targetIds = resolveElementIdsByName(projectId, targetName);
    // If either name matches no species, the tool returns an empty list without calling getPaths,
    // which the caller cannot tell apart from "no path within depth".
    if (sourceIds.isEmpty() || targetIds.isEmpty()) {
      return Collections.emptyList();
    }
    try {
      // From here the flow is the same as graphPaths with resolved ids, except for the different
      // handling of NotImplementedException noted there.
      return graphService.getPaths(projectId, sourceIds, targetIds, maxDepth != null ? maxDepth : 4);
    } catch (Exception e) {
      logger.error("graph_paths_by_name failed for project={} source={} target={}", projectId, sourceName, targetName, e);
      throw e;
    }
  }

  /**
   * Builds a filter of project, species classes and name, and returns the ids of every matching
   * element. The result is an empty list when nothing matches.
   */
  private List<Integer> resolveElementIdsByName(final String projectId, final String name) {
    // Keeps only element subclasses assignable to Species, so elements of any class outside the
    // Species hierarchy can never be chosen as path endpoints even if their name matches. The set
    // is rebuilt on every call.
    final Collection<Class<?>> speciesClasses = new ElementUtils().getAvailableElementSubclasses().stream()
        .filter(Species.class::isAssignableFrom)
        .collect(Collectors.toSet());
    // Every criterion value is a list, so even single values are wrapped with singletonList before
    // going to ElementService.getAll.
    final Map<ElementProperty, Object> filter = new HashMap<>();
    filter.put(ElementProperty.PROJECT_ID, Collections.singletonList(projectId));
    filter.put(ElementProperty.CLASS, new ArrayList<>(speciesClasses));
    filter.put(ElementProperty.NAME, Collections.singletonList(name));
    // Pageable.unpaged() requests all matches at once, so no matching id is dropped by a page
    // limit.
    return elementService.getAll(filter, Pageable.unpaged())
        .stream()
        .map(Element::getId)
        .collect(Collectors.toList());
  }

  @McpTool(name = "graph_paths_by_annotation", title = GRAPH_PATHS_BY_ANNOTATION_TITLE,
      description = "Finds all simple paths between two groups of elements identified by annotation up to a given depth. "
          + "Each path is a list of alternating element and reaction ids. "
          + "Annotations must be in identifiers.org compact identifier format (e.g. 'uniprot:P37840'). "
          + "Depth is capped at 6 to avoid combinatorial explosion.",
      annotations = @McpTool.McpAnnotations(title = GRAPH_PATHS_BY_ANNOTATION_TITLE, readOnlyHint = true, destructiveHint = false))
  public List<GraphPathDTO> graphPathsByAnnotation(
      @McpToolParam(description = "identifier of the project") final String projectId,
      @McpToolParam(description = "annotation of the source element in identifiers.org compact identifier format "
          + "(e.g. 'uniprot:P37840')") final String sourceAnnotation,
      @McpToolParam(description = "annotation of the target element in identifiers.org compact identifier format "
          + "(e.g. 'uniprot:P37840')") final String targetAnnotation,
      @McpToolParam(description = "maximum path length in number of reactions (default: 4, hard cap: 6)",
          required = false) final Integer maxDepth) {
    // The checks run in the same order as the other tools: server enabled, then project access,
    // then input validation, then id resolution.
    if (!mcpSecurityHelper.isMcpEnabled()) {
      throw new IllegalStateException("MCP server is disabled");
    }
    if (!getAvailableProjectIdsForUserQuery.execute().contains(projectId)) {
      return Collections.emptyList();
    }
    // Both annotations must be non-blank before any parsing. A blank value returns an empty list
    // instead of being handed to MiriamType.
    if (sourceAnnotation == null || sourceAnnotation.isBlank()
        || targetAnnotation == null || targetAnnotation.isBlank()) {
      return Collections.emptyList();
    }
    // The source and target annotation are resolved separately, so each side can match several
    // species, for instance every species carrying the same UniProt entry, and all of them are
    // passed to getPaths.
    final List<Integer> sourceIds = resolveElementIdsByAnnotation(projectId, sourceAnnotation);
    final List<Integer> targetIds = resolveElementIdsByAnnotation(projectId, targetAnnotation);
    // As with names, an annotation that matches no species ends the call with an empty list and no
    // service call.
    if (sourceIds.isEmpty() || targetIds.isEmpty()) {
      return Collections.emptyList();
    }
    try {
      return graphService.getPaths(projectId, sourceIds, targetIds, maxDepth != null ? maxDepth : 4);
    } catch (Exception e) {
      logger.error("graph_paths_by_annotation failed for project={} source={} target={}",
          projectId, sourceAnnotation, targetAnnotation, e);
      throw e;
    }
  }

  /**
   * Mirrors resolveElementIdsByName, with the name criterion replaced by an ANNOTATION criterion
   * that holds the parsed identifier.
   */
  private List<Integer> resolveElementIdsByAnnotation(final String projectId, final String annotation) {
    // The same species-only class restriction applies here, so annotated elements outside the
    // Species hierarchy are excluded.
    final Collection<Class<?>> speciesClasses = new ElementUtils().getAvailableElementSubclasses().stream()
        .filter(Species.class::isAssignableFrom)
        .collect(Collectors.toSet());
    final Map<ElementProperty, Object> filter = new HashMap<>();
    filter.put(ElementProperty.PROJECT_ID, Collections.singletonList(projectId));
    filter.put(ElementProperty.CLASS, new ArrayList<>(speciesClasses));
    // The compact identifier string, such as "uniprot:P37840" from the tool description, is parsed
    // by MiriamType.getMiriamDataFromIdentifier before it is put into the filter. Parsing happens
    // outside the try block, so a parse failure here is not logged by this class.
    filter.put(ElementProperty.ANNOTATION, Collections.singletonList(MiriamType.getMiriamDataFromIdentifier(annotation)));
    // Returns ids in the order ElementService yields them. Duplicates are not removed here.
    return elementService.getAll(filter, Pageable.unpaged())
        .stream()
        .map(Element::getId)
        .collect(Collectors.toList());
  }
}
