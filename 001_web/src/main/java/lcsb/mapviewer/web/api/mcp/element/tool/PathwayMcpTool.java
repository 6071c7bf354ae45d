/*
 * Exposes an MCP tool that lists the pathways of one project, where a pathway is any element whose
 * class is PathwayCompartment or one of its subtypes. The call fails with IllegalStateException
 * when the MCP security helper reports MCP disabled. It returns an empty list when the project id
 * is not in the set from the availability query. Otherwise it filters elements by project,
 * optional diagrams and pathway classes, loads all matches unpaged, and maps them to the same
 * compartment DTO that the compartment tool uses.
 */
package lcsb.mapviewer.web.api.mcp.element.tool;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import lcsb.mapviewer.model.map.compartment.PathwayCompartment;
import lcsb.mapviewer.modelutils.map.ElementUtils;
import lcsb.mapviewer.persist.dao.map.species.ElementProperty;
import lcsb.mapviewer.services.impl.ElementService;
import lcsb.mapviewer.web.api.mcp.config.McpSecurityHelper;
import lcsb.mapviewer.web.api.mcp.element.dto.McpCompartmentDTO;
import lcsb.mapviewer.web.api.mcp.element.queries.BuildMcpCompartmentDTOQuery;
import lcsb.mapviewer.web.api.mcp.general.queries.GetAvailableProjectIdsForUserQuery;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springaicommunity.mcp.annotation.McpTool;
import org.springaicommunity.mcp.annotation.McpToolParam;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Component;

@Component
public class PathwayMcpTool {

  /**
   * Shared by the tool title and its annotation title.
   */
  static final String LIST_PATHWAYS_TITLE = "List Pathways";
  private final Logger logger = LoggerFactory.getLogger(PathwayMcpTool.class);

  private final GetAvailableProjectIdsForUserQuery getAvailableProjectIdsForUserQuery;
  private final ElementService elementService;
  private final BuildMcpCompartmentDTOQuery buildMcpCompartmentDTOQuery;
  private final McpSecurityHelper mcpSecurityHelper;

  public PathwayMcpTool(
      GetAvailableProjectIdsForUserQuery getAvailableProjectIdsForUserQuery, ElementService elementService,
      BuildMcpCompartmentDTOQuery buildMcpCompartmentDTOQuery, McpSecurityHelper mcpSecurityHelper
  ) {
    this.getAvailableProjectIdsForUserQuery = getAvailableProjectIdsForUserQuery;
    this.elementService = elementService;
    this.buildMcpCompartmentDTOQuery = buildMcpCompartmentDTOQuery;
    this.mcpSecurityHelper = mcpSecurityHelper;
  }

  @McpTool(name = "pathway_list", title = LIST_PATHWAYS_TITLE,
      description = "List pathways in a given project.",
      annotations = @McpTool.McpAnnotations(title = LIST_PATHWAYS_TITLE, readOnlyHint = true, destructiveHint = false)
  )
  public List<McpCompartmentDTO> pathwayList(
      @McpToolParam(description = "identifier of a project for which the list of pathways is required") String projectId,
      @McpToolParam(description = "list of diagram identifiers where we are listing pathways, if not provided then all diagrams in project will be used", required = false)
      List<Integer> diagramIds
  ) {
    // Fails before any lookup, so no project or element data is read while MCP is disabled.
    if (!mcpSecurityHelper.isMcpEnabled()) {
      throw new IllegalStateException("MCP server is disabled");
    }

    // An inaccessible or unknown project yields an empty list rather than an exception.
    if (getAvailableProjectIdsForUserQuery.execute().contains(projectId)) {
      final Map<ElementProperty, Object> elementFilter = new HashMap<>();
      elementFilter.put(ElementProperty.PROJECT_ID, Collections.singletonList(projectId));
      // MAP_ID is only set for a non-empty list; null and empty both mean every diagram in the
      // project.
      if (diagramIds != null && !diagramIds.isEmpty()) {
        elementFilter.put(ElementProperty.MAP_ID, diagramIds);
      }
      // Only PathwayCompartment and its subtypes found by the subclass scan are requested, the
      // exact set the compartment tool removes.
      elementFilter.put(ElementProperty.CLASS, new ArrayList<>(getClassChildren(PathwayCompartment.class)));
      // No paging: every pathway matching the filter is fetched and converted at once, and
      // toList() makes the result unmodifiable.
      return elementService.getAll(elementFilter, Pageable.unpaged()).stream()
          .map(buildMcpCompartmentDTOQuery::execute).toList();
    } else {
      // Mutable empty list, unlike the unmodifiable list from the success path.
      return new ArrayList<>();
    }
  }

  /**
   * Keeps the element subclasses from ElementUtils that are assignable to the given class,
   * including the class itself; the raw cast adapts the collected set to Collection<Class<?>>.
   */
  private Collection<Class<?>> getClassChildren(Class<? extends PathwayCompartment> compartmentClass) {
    return (Collection) new ElementUtils().getAvailableElementSubclasses().stream()
        .filter(compartmentClass::isAssignableFrom)
        .collect(Collectors.toSet());
  }

}
