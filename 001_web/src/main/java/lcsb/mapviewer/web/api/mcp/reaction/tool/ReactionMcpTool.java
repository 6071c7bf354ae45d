/*
 * Exposes the MCP tool reaction_list, which returns one page of a project's reactions wrapped in
 * McpPageDTO. Optional arguments become entries in a ReactionProperty filter map that
 * ReactionService applies. Page size and number are defaulted first, so even the empty answer for
 * an unreadable project echoes them. Matching reactions are mapped with BuildMcpReactionDTOQuery,
 * and the totals of the Spring Page are copied into the result.
 */
package lcsb.mapviewer.web.api.mcp.reaction.tool;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lcsb.mapviewer.model.map.reaction.Reaction;
import lcsb.mapviewer.persist.dao.map.ReactionProperty;
import lcsb.mapviewer.services.impl.ReactionService;
import lcsb.mapviewer.web.api.mcp.config.McpSecurityHelper;
import lcsb.mapviewer.web.api.mcp.general.dto.McpPageDTO;
import lcsb.mapviewer.web.api.mcp.general.queries.GetAvailableProjectIdsForUserQuery;
import lcsb.mapviewer.web.api.mcp.reaction.dto.McpReactionDTO;
import lcsb.mapviewer.web.api.mcp.reaction.queries.BuildMcpReactionDTOQuery;
import lcsb.mapviewer.web.api.mcp.reaction.queries.GetClassesForMcpReactionTypeQuery;

import org.springaicommunity.mcp.annotation.McpTool;
import org.springaicommunity.mcp.annotation.McpToolParam;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Component;

/**
 * Spring-managed MCP tool that lists the reactions of a project, one page at a time.
 */
@Component
public class ReactionMcpTool {

  /**
   * Used for both the tool title and the annotation title.
   */
  static final String LIST_REACTIONS_TITLE = "List Reactions";

  private final GetAvailableProjectIdsForUserQuery getAvailableProjectIdsForUserQuery;
  private final ReactionService reactionService;
  private final BuildMcpReactionDTOQuery buildMcpReactionDTOQuery;
  private final GetClassesForMcpReactionTypeQuery getClassesForMcpReactionTypeQuery;
  private final McpSecurityHelper mcpSecurityHelper;

  public ReactionMcpTool(
      GetAvailableProjectIdsForUserQuery getAvailableProjectIdsForUserQuery, ReactionService reactionService,
      BuildMcpReactionDTOQuery buildMcpReactionDTOQuery, GetClassesForMcpReactionTypeQuery getClassesForMcpReactionTypeQuery,
      McpSecurityHelper mcpSecurityHelper
  ) {
    this.getAvailableProjectIdsForUserQuery = getAvailableProjectIdsForUserQuery;
    this.reactionService = reactionService;
    this.buildMcpReactionDTOQuery = buildMcpReactionDTOQuery;
    this.getClassesForMcpReactionTypeQuery = getClassesForMcpReactionTypeQuery;
    this.mcpSecurityHelper = mcpSecurityHelper;
  }

  @McpTool(name = "reaction_list", title = LIST_REACTIONS_TITLE,
      description = "List reactions in a given project. Result is a page.",
      annotations = @McpTool.McpAnnotations(title = LIST_REACTIONS_TITLE, readOnlyHint = true, destructiveHint = false)
  )
  public McpPageDTO<McpReactionDTO> reactionList(
      @McpToolParam(description = "identifier of a project for which the list of reactions is required") String projectId,
      @McpToolParam(description = "list of diagram identifiers where we are listing reactions, if not provided then all diagrams in project will be used", required = false)
      List<Integer> diagramIds,
      @McpToolParam(description = "list of reaction types that should be included in the result. If not provided filtering by type will be omitted", required = false) List<String> types,
      @McpToolParam(description = "list of species identifiers; only reactions involving at least one of them (as reactant, product or modifier) are listed", required = false)
      List<Integer> speciesIds,
      @McpToolParam(description = "list of reaction identifiers", required = false) List<Integer> reactionIds,
      @McpToolParam(description = "page size", required = false) Integer size,
      @McpToolParam(description = "page number", required = false) Integer number
  ) {
    // Same defaults as species_list: 50 per page, starting at page 0.
    final int pageSize = size != null ? size : 50;
    // Neither value is range-checked here: a page size below one or a negative page number reaches
    // Spring's page request, which rejects them with IllegalArgumentException.
    final int pageNumber = number != null ? number : 0;
    // Checked after the defaults but before any lookup, so a disabled server throws even for an
    // unknown project.
    if (!mcpSecurityHelper.isMcpEnabled()) {
      throw new IllegalStateException("MCP server is disabled");
    }
    // An inaccessible or unknown project gives an empty page, not an error.
    if (!getAvailableProjectIdsForUserQuery.execute().contains(projectId)) {
      // The arguments are content, totalElements, totalPages, numberOfElements, pageSize and
      // pageNumber, in the same order as the full result below.
      return new McpPageDTO<>(new ArrayList<>(), 0L, 0, 0, pageSize, pageNumber);
    }
    final Map<ReactionProperty, Object> reactionFilter = new HashMap<>();
    reactionFilter.put(ReactionProperty.PROJECT_ID, Collections.singletonList(projectId));
    // A null or empty diagramIds list leaves this filter out, so every diagram of the project is
    // searched.
    if (diagramIds != null && !diagramIds.isEmpty()) {
      reactionFilter.put(ReactionProperty.MAP_ID, diagramIds);
    }
    if (types != null && !types.isEmpty()) {
      // Each type name expands to its classes, and all are gathered into one list, so several
      // types select reactions of any of them; a name listed twice adds its classes twice.
      final List<Class<?>> classes = new ArrayList<>();
      for (final String type : types) {
        classes.addAll(getClassesForMcpReactionTypeQuery.execute(type));
      }
      reactionFilter.put(ReactionProperty.CLASS, classes);
    }
    // Unlike diagramIds and types, an empty list here is still put into the filter rather than
    // ignored.
    if (speciesIds != null) {
      reactionFilter.put(ReactionProperty.ELEMENT_ID, speciesIds);
    }
    // The same rule holds for reactionIds: only null skips the filter.
    if (reactionIds != null) {
      reactionFilter.put(ReactionProperty.ID, reactionIds);
    }
    // For example, size 4 and number 2 over 11 matching reactions asks for entries 9 to 11; the
    // page then reports totalElements 11, totalPages 3 and numberOfElements 3.
    final Page<Reaction> reactionPage = reactionService.getAll(reactionFilter, Pageable.ofSize(pageSize).withPage(pageNumber));
    return new McpPageDTO<>(
        reactionPage.getContent().stream().map(buildMcpReactionDTOQuery::execute).toList(),
        reactionPage.getTotalElements(), reactionPage.getTotalPages(), reactionPage.getNumberOfElements(),
        reactionPage.getSize(), reactionPage.getNumber()
    );
  }
}
