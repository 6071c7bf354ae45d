/*
 * Exposes an MCP tool that lists the compartments of one project, optionally narrowed to some
 * diagrams. A call first fails if the MCP security helper reports MCP disabled, then returns an
 * empty list if the project id is not among the ids the availability query returns. For an
 * available project it builds an ElementProperty filter map, restricting the element classes to
 * Compartment subtypes minus PathwayCompartment subtypes. It then fetches every match unpaged and
 * converts each element with the compartment DTO query.
 */
package lcsb.mapviewer.web.api.mcp.element.tool;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import lcsb.mapviewer.model.map.compartment.Compartment;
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
public class CompartmentMcpTool {

  /**
   * Used for both the tool title and the annotation title, so the two cannot drift apart.
   */
  static final String LIST_COMPARTMENTS_TITLE = "List Compartments";
  private final Logger logger = LoggerFactory.getLogger(CompartmentMcpTool.class);

  private final GetAvailableProjectIdsForUserQuery getAvailableProjectIdsForUserQuery;
  private final ElementService elementService;
  private final BuildMcpCompartmentDTOQuery buildMcpCompartmentDTOQuery;
  private final McpSecurityHelper mcpSecurityHelper;

  public CompartmentMcpTool(
      GetAvailableProjectIdsForUserQuery getAvailableProjectIdsForUserQuery, ElementService elementService,
      BuildMcpCompartmentDTOQuery buildMcpCompartmentDTOQuery, McpSecurityHelper mcpSecurityHelper
  ) {
    this.getAvailableProjectIdsForUserQuery = getAvailableProjectIdsForUserQuery;
    this.elementService = elementService;
    this.buildMcpCompartmentDTOQuery = buildMcpCompartmentDTOQuery;
    this.mcpSecurityHelper = mcpSecurityHelper;
  }

  @McpTool(name = "compartment_list", title = LIST_COMPARTMENTS_TITLE,
      description = "List compartments in a given project.",
      annotations = @McpTool.McpAnnotations(title = LIST_COMPARTMENTS_TITLE, readOnlyHint = true, destructiveHint = false)
  )
  public List<McpCompartmentDTO> compartmentList(
      @McpToolParam(description = "identifier of a project for which the list of compartments is required") String projectId,
      @McpToolParam(description = "list of diagram identifiers where we are listing compartments, if not provided then all diagrams in project will be used", required = false)
      List<Integer> diagramIds
  ) {
    // This check runs before any project or element lookup, so with MCP off every call fails with
    // IllegalStateException.
    if (!mcpSecurityHelper.isMcpEnabled()) {
      throw new IllegalStateException("MCP server is disabled");
    }

    // A project id not among the returned ids gives an empty list, not an error, so the caller
    // cannot tell an unknown project from an inaccessible one.
    if (getAvailableProjectIdsForUserQuery.execute().contains(projectId)) {
      final Map<ElementProperty, Object> elementFilter = new HashMap<>();
      // Filter values are passed as lists, so the single project id is wrapped.
      elementFilter.put(ElementProperty.PROJECT_ID, Collections.singletonList(projectId));
      // A null or empty diagram list leaves MAP_ID out, so all diagrams of the project are
      // searched; an empty list does not mean "no diagrams".
      if (diagramIds != null && !diagramIds.isEmpty()) {
        elementFilter.put(ElementProperty.MAP_ID, diagramIds);
      }
      // pathway compartments are not listed as compartments
      final Set<Class<?>> classes = new HashSet<>(getClassChildren(Compartment.class));
      // Removing PathwayCompartment and all its subtypes from the set means a new pathway subtype
      // is excluded without touching this code. For example, if five Compartment subtypes are
      // found and only one of them is PathwayCompartment, four classes stay.
      classes.removeAll(getClassChildren(PathwayCompartment.class));
      // The set is copied into a list to match the list-valued filter; its order comes from the
      // HashSet and is unspecified.
      elementFilter.put(ElementProperty.CLASS, new ArrayList<>(classes));
      // Unpaged, so all matching compartments are loaded and converted in this one call; toList()
      // returns an unmodifiable list.
      return elementService.getAll(elementFilter, Pageable.unpaged()).stream()
          .map(buildMcpCompartmentDTOQuery::execute).toList();
    } else {
      // Unlike the unmodifiable success result, this empty list is mutable.
      return new ArrayList<>();
    }
  }

  /**
   * Scans every element subclass ElementUtils reports and keeps those assignable to the given
   * class, i.e. the class itself if it is listed plus all its descendants. The raw Collection cast
   * adapts the stream's element type to Collection<Class<?>>.
   */
  private Collection<Class<?>> getClassChildren(Class<? extends Compartment> compartmentClass) {
    return (Collection) new ElementUtils().getAvailableElementSubclasses().stream()
        .filter(compartmentClass::isAssignableFrom)
        .collect(Collectors.toSet());
  }

}
