/*
 * Exposes the MCP tool diagrams_list, which returns every diagram of one project as McpDiagramDTO
 * entries. A call first requires the MCP server to be enabled. It then checks the project id
 * against the ids the current user may read, and only then loads the project through
 * IProjectService and maps its models with BuildMcpDiagramDTOQuery.
 */
package lcsb.mapviewer.web.api.mcp.project.tool;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lcsb.mapviewer.persist.dao.ProjectProperty;
import lcsb.mapviewer.services.interfaces.IProjectService;
import lcsb.mapviewer.web.api.mcp.config.McpSecurityHelper;
import lcsb.mapviewer.web.api.mcp.general.queries.GetAvailableProjectIdsForUserQuery;
import lcsb.mapviewer.web.api.mcp.project.dto.McpDiagramDTO;
import lcsb.mapviewer.web.api.mcp.project.queries.BuildMcpDiagramDTOQuery;

import org.springaicommunity.mcp.annotation.McpTool;
import org.springaicommunity.mcp.annotation.McpToolParam;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Component;

@Component
public class DiagramsMcpTool {

  /**
   * Shared by the tool title and the annotation title so the two stay identical.
   */
  static final String LIST_DIAGRAMS_TITLE = "List Diagrams";

  private final IProjectService projectService;
  private final BuildMcpDiagramDTOQuery buildMcpDiagramDTOQuery;
  private final GetAvailableProjectIdsForUserQuery getAvailableProjectIdsForUserQuery;
  private final McpSecurityHelper mcpSecurityHelper;

  public DiagramsMcpTool(final IProjectService projectService,
                         final BuildMcpDiagramDTOQuery buildMcpDiagramDTOQuery,
                         final GetAvailableProjectIdsForUserQuery getAvailableProjectIdsForUserQuery,
                         final McpSecurityHelper mcpSecurityHelper) {
    this.projectService = projectService;
    this.buildMcpDiagramDTOQuery = buildMcpDiagramDTOQuery;
    this.getAvailableProjectIdsForUserQuery = getAvailableProjectIdsForUserQuery;
    this.mcpSecurityHelper = mcpSecurityHelper;
  }

  /**
   * readOnlyHint true and destructiveHint false tell MCP clients that the call changes nothing.
   */
  @McpTool(name = "diagrams_list", title = LIST_DIAGRAMS_TITLE, description = "List all diagrams in a given project.", annotations = @McpTool.McpAnnotations(title = LIST_DIAGRAMS_TITLE, readOnlyHint = true, destructiveHint = false))
  public List<McpDiagramDTO> diagramsList(
      @McpToolParam(description = "identifier of a project for which the list of diagrams is required") final String projectId) {
    // This check runs before any lookup, so a disabled server fails with IllegalStateException
    // even for an unknown project.
    if (!mcpSecurityHelper.isMcpEnabled()) {
      throw new IllegalStateException("MCP server is disabled");
    }
    // An inaccessible or unknown project gives an empty list, not an error.
    if (!getAvailableProjectIdsForUserQuery.execute().contains(projectId)) {
      return new ArrayList<>();
    }
    final Map<ProjectProperty, Object> projectFilter = new HashMap<>();
    // The filter takes a list of ids, so the single id is wrapped. Pageable.unpaged() loads every
    // matching project at once, and flatMap joins the models of all matches into one list.
    projectFilter.put(ProjectProperty.PROJECT_ID, Collections.singletonList(projectId));
    return projectService.getAll(projectFilter, Pageable.unpaged())
        .stream()
        .flatMap(project -> project.getModels().stream())
        .map(buildMcpDiagramDTOQuery::execute)
        .toList();
  }
}
