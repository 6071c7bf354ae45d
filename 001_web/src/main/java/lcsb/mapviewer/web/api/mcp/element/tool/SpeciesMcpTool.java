/*
 * Exposes two paged MCP tools over the species of a project: species_list filters by many optional
 * criteria, and species_search matches a free text query. Both apply defaults for page size and
 * number, fail with IllegalStateException if the MCP security helper reports MCP disabled, and
 * return an empty page for a project id not in the availability query's result. For an available
 * project they build an ElementProperty filter map, fetch one page through ElementService, and
 * wrap the converted species and the page totals in an McpPageDTO.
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

import lcsb.mapviewer.model.map.MiriamType;
import lcsb.mapviewer.model.map.species.Element;
import lcsb.mapviewer.model.map.species.Species;
import lcsb.mapviewer.modelutils.map.ElementUtils;
import lcsb.mapviewer.persist.dao.map.species.ElementProperty;
import lcsb.mapviewer.services.impl.ElementService;
import lcsb.mapviewer.web.api.mcp.config.McpSecurityHelper;
import lcsb.mapviewer.web.api.mcp.element.dto.McpSpeciesDTO;
import lcsb.mapviewer.web.api.mcp.element.queries.BuildMcpSpeciesDTOQuery;
import lcsb.mapviewer.web.api.mcp.element.queries.GetClassesForMcpSpeciesTypeQuery;
import lcsb.mapviewer.web.api.mcp.general.dto.McpPageDTO;
import lcsb.mapviewer.web.api.mcp.general.queries.GetAvailableProjectIdsForUserQuery;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springaicommunity.mcp.annotation.McpTool;
import org.springaicommunity.mcp.annotation.McpToolParam;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Component;

@Component
public class SpeciesMcpTool {

  /**
   * Title shared by the listing tool and its annotation.
   */
  static final String LIST_SPECIES_TITLE = "List Species";
  /**
   * Title shared by the search tool and its annotation.
   */
  static final String SEARCH_SPECIES_TITLE = "Search Species";
  private final Logger logger = LoggerFactory.getLogger(SpeciesMcpTool.class);

  private final GetAvailableProjectIdsForUserQuery getAvailableProjectIdsForUserQuery;
  private final ElementService elementService;
  private final BuildMcpSpeciesDTOQuery buildMcpSpeciesDTOQuery;
  /**
   * Maps one requested species type string to the element classes it covers; used only by the
   * listing tool.
   */
  private final GetClassesForMcpSpeciesTypeQuery getClassesForMcpSpeciesTypeQuery;
  private final McpSecurityHelper mcpSecurityHelper;

  public SpeciesMcpTool(
      GetAvailableProjectIdsForUserQuery getAvailableProjectIdsForUserQuery, ElementService elementService,
      BuildMcpSpeciesDTOQuery buildMcpSpeciesDTOQuery, GetClassesForMcpSpeciesTypeQuery getClassesForMcpSpeciesTypeQuery,
      McpSecurityHelper mcpSecurityHelper
  ) {
    this.getAvailableProjectIdsForUserQuery = getAvailableProjectIdsForUserQuery;
    this.elementService = elementService;
    this.buildMcpSpeciesDTOQuery = buildMcpSpeciesDTOQuery;
    this.getClassesForMcpSpeciesTypeQuery = getClassesForMcpSpeciesTypeQuery;
    this.mcpSecurityHelper = mcpSecurityHelper;
  }

  @McpTool(name = "species_list", title = LIST_SPECIES_TITLE,
      description = "List species in a given project. Result is a page. Each species entry includes a 'complexAncestry' field: an ordered list of complex IDs from the immediate parent complex up to the outermost ancestor complex. " +
          "The list is empty for species that are not members of any complex.",
      annotations = @McpTool.McpAnnotations(title = LIST_SPECIES_TITLE, readOnlyHint = true, destructiveHint = false)
  )
  public McpPageDTO<McpSpeciesDTO> speciesList(
      @McpToolParam(description = "identifier of a project for which the list of species is required") String projectId,
      @McpToolParam(description = "list of diagram identifiers where we are listing species, if not provided then all diagrams in project will be used", required = false)
      List<Integer> diagramIds,
      @McpToolParam(description = "list of species identifiers", required = false)
      List<Integer> speciesIds,
      @McpToolParam(description = "list of species types that should be included in the result. If not provided filtering by type will be omitted", required = false) List<String> types,
      @McpToolParam(description = "exact name of the species", required = false) String name,
      @McpToolParam(description = "compartment id where the species is located (" +
          "it filters by direct compartment id, if parent compartment is located in another compartment such \"grandparent\" compartment will not be checked)", required = false) Integer compartmentId,
      @McpToolParam(description = "pathway id where the species is located (direct membership only)", required = false) Integer pathwayId,
      @McpToolParam(description = "annotation in identifiers.org compact identifier format (e.g. 'uniprot:P37840'). A namespace-only prefix (e.g. 'uniprot:') matches all species annotated with any identifier from that database.", required = false) String annotation,
      @McpToolParam(description = "filter by hypothetical flag: true returns only hypothetical species, false returns non-hypothetical species and elements without a hypothetical flag set", required = false) Boolean hypothetical,
      @McpToolParam(description = "complex id to filter species that are direct members of the given complex", required = false) Integer complexId,
      @McpToolParam(description = "filter by annotation presence: true returns only annotated species, false returns only unannotated species", required = false) Boolean hasAnnotations,
      @McpToolParam(description = "page size", required = false) Integer size,
      @McpToolParam(description = "page number", required = false) Integer number
  ) {
    // Defaults when omitted: 50 per page and page 0, counted from zero as Spring's Pageable does.
    int pageSize = 50;
    if (size != null) {
      pageSize = size;
    }
    int pageNumber = 0;
    if (number != null) {
      pageNumber = number;
    }
    // Checked after the defaults are set, but still before any project lookup, so a disabled
    // server fails every call.
    if (!mcpSecurityHelper.isMcpEnabled()) {
      throw new IllegalStateException("MCP server is disabled");
    }
    // For a project outside the available ids, the else branch returns an empty page instead of an
    // error.
    if (getAvailableProjectIdsForUserQuery.execute().contains(projectId)) {
      final Map<ElementProperty, Object> elementFilter = new HashMap<>();
      elementFilter.put(ElementProperty.PROJECT_ID, Collections.singletonList(projectId));
      if (diagramIds != null && !diagramIds.isEmpty()) {
        // Only a non-empty list restricts diagrams; null or empty searches the whole project.
        elementFilter.put(ElementProperty.MAP_ID, diagramIds);
      }
      // A set, so types that map to overlapping classes contribute each class once; for example,
      // two types that both cover one class add it a single time.
      final Set<Class<?>> classes = new HashSet<>();
      // An empty type list is treated like null and falls back to every Species subclass, not to
      // no classes.
      if (types != null && !types.isEmpty()) {
        for (final String type : types) {
          classes.addAll(getClassesForMcpSpeciesTypeQuery.execute(type));
        }
      } else {
        classes.addAll(getClassChildren(Species.class));
      }
      elementFilter.put(ElementProperty.CLASS, new ArrayList<>(classes));
      // Each optional criterion below is added only when it is non-null, so omitted parameters put
      // no restriction on the result.
      if (name != null) {
        elementFilter.put(ElementProperty.NAME, Collections.singletonList(name));
      }
      if (compartmentId != null) {
        elementFilter.put(ElementProperty.COMPARTMENT_ID, Collections.singletonList(compartmentId));
      }
      if (pathwayId != null) {
        elementFilter.put(ElementProperty.PATHWAY_ID, Collections.singletonList(pathwayId));
      }
      if (annotation != null) {
        // The compact identifier string is parsed by MiriamType.getMiriamDataFromIdentifier, so
        // the filter carries the parsed form rather than the raw text.
        elementFilter.put(ElementProperty.ANNOTATION, Collections.singletonList(MiriamType.getMiriamDataFromIdentifier(annotation)));
      }
      // Unlike diagramIds, an empty speciesIds list is still added, so it is passed on as a filter
      // value rather than ignored.
      if (speciesIds != null) {
        elementFilter.put(ElementProperty.ID, speciesIds);
      }
      // Boolean.FALSE is a real filter value here; only null skips the criterion.
      if (hypothetical != null) {
        elementFilter.put(ElementProperty.HYPOTHETICAL, Collections.singletonList(hypothetical));
      }
      if (hasAnnotations != null) {
        elementFilter.put(ElementProperty.HAS_ANNOTATIONS, Collections.singletonList(hasAnnotations));
      }
      if (complexId != null) {
        elementFilter.put(ElementProperty.COMPLEX_ID, Collections.singletonList(complexId));
      }
      // Spring's PageRequest rejects a size below 1 or a negative page with
      // IllegalArgumentException, so such input fails only for available projects. With size 20
      // and number 2, the page covers matches 41 to 60.
      final Page<Element> speciesPage = elementService.getAll(elementFilter, Pageable.ofSize(pageSize).withPage(pageNumber));
      // Page metadata is copied from Spring's Page: total matches, total pages, count on this
      // page, page size and page number.
      return new McpPageDTO<McpSpeciesDTO>(
          speciesPage.getContent().stream().map(buildMcpSpeciesDTOQuery::execute).toList(),
          speciesPage.getTotalElements(), speciesPage.getTotalPages(), speciesPage.getNumberOfElements(),
          speciesPage.getSize(), speciesPage.getNumber()
      );
    } else {
      // The empty page echoes the requested size and number with zero totals, so callers see
      // consistent paging fields.
      return new McpPageDTO<>(new ArrayList<>(), 0L, 0, 0, pageSize, pageNumber);
    }
  }

  @McpTool(name = "species_search", title = SEARCH_SPECIES_TITLE,
      description = "Search species in a given project by a text query. Result is a page. Each species entry includes a 'complexAncestry' field: an ordered list of complex IDs from the immediate parent complex up to the outermost ancestor complex. " +
          "The list is empty for species that are not members of any complex.",
      annotations = @McpTool.McpAnnotations(title = SEARCH_SPECIES_TITLE, readOnlyHint = true, destructiveHint = false)
  )
  public McpPageDTO<McpSpeciesDTO> speciesSearch(
      @McpToolParam(description = "identifier of a project in which to search") String projectId,
      @McpToolParam(description = "text query to search for in species name, synonyms, full name and symbol") String query,
      @McpToolParam(description = "list of diagram ids to restrict the search to; if omitted all diagrams are searched", required = false)
      List<Integer> diagramIds,
      @McpToolParam(description = "page size", required = false) Integer size,
      @McpToolParam(description = "page number", required = false) Integer number
  ) {
    // Same defaults as the listing tool: 50 per page, first page 0.
    int pageSize = 50;
    if (size != null) {
      pageSize = size;
    }
    int pageNumber = 0;
    if (number != null) {
      pageNumber = number;
    }
    if (!mcpSecurityHelper.isMcpEnabled()) {
      throw new IllegalStateException("MCP server is disabled");
    }
    if (getAvailableProjectIdsForUserQuery.execute().contains(projectId)) {
      final Map<ElementProperty, Object> elementFilter = new HashMap<>();
      elementFilter.put(ElementProperty.PROJECT_ID, Collections.singletonList(projectId));
      if (diagramIds != null && !diagramIds.isEmpty()) {
        elementFilter.put(ElementProperty.MAP_ID, diagramIds);
      }
      // Search always covers every Species subclass; type filtering is not offered here.
      elementFilter.put(ElementProperty.CLASS, new ArrayList<>(getClassChildren(Species.class)));
      // The query string goes into the filter unchanged; which species fields it matches is
      // decided by the element service.
      elementFilter.put(ElementProperty.TEXT, Collections.singletonList(query));
      // Subject to the same PageRequest rules as the listing tool, so a size below 1 or a negative
      // page fails here.
      final Page<Element> speciesPage = elementService.getAll(elementFilter, Pageable.ofSize(pageSize).withPage(pageNumber));
      return new McpPageDTO<>(
          speciesPage.getContent().stream().map(buildMcpSpeciesDTOQuery::execute).toList(),
          speciesPage.getTotalElements(), speciesPage.getTotalPages(), speciesPage.getNumberOfElements(),
          speciesPage.getSize(), speciesPage.getNumber()
      );
    } else {
      // Empty page for an unavailable project, echoing the requested paging values.
      return new McpPageDTO<>(new ArrayList<>(), 0L, 0, 0, pageSize, pageNumber);
    }
  }

  /**
   * The parameter type admits only Species itself; the method returns Species plus every subtype
   * found by the ElementUtils scan, and the raw cast adapts the set to Collection<Class<?>>.
   */
  private Collection<Class<?>> getClassChildren(Class<Species> speciesClass) {
    return (Collection) new ElementUtils().getAvailableElementSubclasses().stream()
        .filter(speciesClass::isAssignableFrom)
        .collect(Collectors.toSet());
  }

}
