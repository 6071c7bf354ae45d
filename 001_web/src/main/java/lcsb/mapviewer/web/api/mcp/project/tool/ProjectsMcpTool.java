/*
 * Exposes the read-only MCP tool "projects_list", which returns summaries of the projects the
 * current user may see. Each call first checks that MCP is enabled. It then builds a project-ID
 * filter from GetAvailableProjectIdsForUserQuery and loads every matching project in one unpaged
 * service query. Each project is converted through BuildMcpProjectDTOQuery into the returned list.
 */
package lcsb.mapviewer.web.api.mcp.project.tool;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lcsb.mapviewer.model.Project;
import lcsb.mapviewer.persist.dao.ProjectProperty;
import lcsb.mapviewer.services.interfaces.IProjectService;
import lcsb.mapviewer.web.api.mcp.config.McpSecurityHelper;
import lcsb.mapviewer.web.api.mcp.general.queries.GetAvailableProjectIdsForUserQuery;
import lcsb.mapviewer.web.api.mcp.project.dto.McpProjectDTO;
import lcsb.mapviewer.web.api.mcp.project.queries.BuildMcpProjectDTOQuery;

import org.springaicommunity.mcp.annotation.McpTool;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Component;

@Component
public class ProjectsMcpTool {

  /**
   * Shared by the tool title and the annotation title so the two stay identical.
   */
  static final String LIST_PROJECTS_TITLE = "List Projects";

  private final IProjectService projectService;
  private final BuildMcpProjectDTOQuery buildMcpProjectDTOQuery;
  private final GetAvailableProjectIdsForUserQuery getAvailableProjectIdsForUserQuery;
  private final McpSecurityHelper mcpSecurityHelper;

  public ProjectsMcpTool(final IProjectService projectService,
                         final BuildMcpProjectDTOQuery buildMcpProjectDTOQuery,
                         final GetAvailableProjectIdsForUserQuery getAvailableProjectIdsForUserQuery,
                         final McpSecurityHelper mcpSecurityHelper) {
    this.projectService = projectService;
    this.buildMcpProjectDTOQuery = buildMcpProjectDTOQuery;
    this.getAvailableProjectIdsForUserQuery = getAvailableProjectIdsForUserQuery;
    this.mcpSecurityHelper = mcpSecurityHelper;
  }

  /**
   * The readOnlyHint and destructiveHint flags tell MCP clients that calling the tool changes no
   * data.
   */
  @McpTool(name = "projects_list", title = LIST_PROJECTS_TITLE, description = "List all available Minerva projects with their basic metadata.", annotations = @McpTool.McpAnnotations(title = LIST_PROJECTS_TITLE, readOnlyHint = true, destructiveHint = false))
  public List<McpProjectDTO> projectsList() {
    // The enabled check comes before any database access, and a disabled server surfaces to the
    // client as an IllegalStateException.
    if (!mcpSecurityHelper.isMcpEnabled()) {
      throw new IllegalStateException("MCP server is disabled");
    }
    // only projects the current user is allowed to see
    final Map<ProjectProperty, Object> projectFilter = new HashMap<>();
    projectFilter.put(ProjectProperty.PROJECT_ID, getAvailableProjectIdsForUserQuery.execute());
    // Pageable.unpaged() returns all matching projects in a single page, so the result size is
    // bounded only by how many projects the user can see.
    final Page<Project> projects = projectService.getAll(projectFilter, Pageable.unpaged());
    // The list follows the page's order, and the result is empty when the filter matches nothing.
    return projects
        .stream()
        .map(buildMcpProjectDTOQuery::execute)
        .toList();
  }
}
