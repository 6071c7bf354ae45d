/*
 * Turns a compartment-like model Element into an McpCompartmentDTO. Scalar fields are copied, and
 * MIRIAM entries pass through GetIdentifiersUriQuery to become annotation strings. The
 * sub-diagram, enclosing compartment and pathway are reduced to their ids.
 */
package lcsb.mapviewer.web.api.mcp.element.queries;

import lcsb.mapviewer.model.map.species.Element;
import lcsb.mapviewer.web.api.mcp.element.dto.McpCompartmentDTO;
import lcsb.mapviewer.web.api.mcp.project.queries.GetIdentifiersUriQuery;

import org.springframework.stereotype.Component;

@Component
public class BuildMcpCompartmentDTOQuery {

  private final GetIdentifiersUriQuery getIdentifiersUriQuery;

  public BuildMcpCompartmentDTOQuery(final GetIdentifiersUriQuery getIdentifiersUriQuery) {
    this.getIdentifiersUriQuery = getIdentifiersUriQuery;
  }

  /**
   * Serves compartments and pathways alike.
   */
  public McpCompartmentDTO execute(final Element compartment) {
    // Each optional relation is checked for null before taking its id, so a top-level compartment
    // with no parent gets compartmentId null instead of a NullPointerException.
    return new McpCompartmentDTO.Builder()
        .id(compartment.getId())
        .name(compartment.getName())
        .diagramId(compartment.getModelData().getId())
        .formerSymbols(compartment.getFormerSymbols())
        .annotations(compartment.getMiriamData().stream().map(getIdentifiersUriQuery::execute).toList())
        .synonyms(compartment.getSynonyms())
        .subDiagramId(compartment.getSubmodel() != null ? compartment.getSubmodel().getId() : null)
        .notes(compartment.getNotes())
        .symbol(compartment.getSymbol())
        .fullName(compartment.getFullName())
        .compartmentId(compartment.getCompartment() != null ? compartment.getCompartment().getId() : null)
        .pathwayId(compartment.getPathway() != null ? compartment.getPathway().getId() : null)
        .build();
  }
}
