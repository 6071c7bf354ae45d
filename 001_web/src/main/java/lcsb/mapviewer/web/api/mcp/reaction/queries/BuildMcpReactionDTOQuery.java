/*
 * Maps a Reaction entity to an McpReactionDTO. It copies the name, id, notes and the id of the
 * owning diagram, and converts each MiriamData annotation to a URI. GetMcpReactionTypeQuery
 * supplies the type label, and each participant list is reduced to the IDs of its elements.
 */
package lcsb.mapviewer.web.api.mcp.reaction.queries;

import lcsb.mapviewer.model.map.reaction.Reaction;
import lcsb.mapviewer.web.api.mcp.project.queries.GetIdentifiersUriQuery;
import lcsb.mapviewer.web.api.mcp.reaction.dto.McpReactionDTO;

import org.springframework.stereotype.Component;

@Component
public class BuildMcpReactionDTOQuery {

  private final GetIdentifiersUriQuery getIdentifiersUriQuery;

  private final GetMcpReactionTypeQuery getMcpReactionTypeQuery;

  public BuildMcpReactionDTOQuery(final GetIdentifiersUriQuery getIdentifiersUriQuery,
                                  final GetMcpReactionTypeQuery getMcpReactionTypeQuery) {
    this.getIdentifiersUriQuery = getIdentifiersUriQuery;
    this.getMcpReactionTypeQuery = getMcpReactionTypeQuery;
  }

  /**
   * A reaction class missing from the type mapping makes this call throw the
   * NotImplementedException from GetMcpReactionTypeQuery.
   */
  public McpReactionDTO execute(final Reaction reaction) {
    // Participant ID lists keep the reaction's order and any repeats, while duplicate annotation
    // URIs collapse in the builder's set.
    return new McpReactionDTO.Builder()
        .name(reaction.getName())
        .id(reaction.getId())
        .notes(reaction.getNotes())
        .diagramId(reaction.getModelData().getId())
        .annotations(
            reaction.getMiriamData().stream().map(getIdentifiersUriQuery::execute).toList())
        .type(getMcpReactionTypeQuery.execute(reaction))
        .reactants(reaction.getReactants().stream().map(reactant -> reactant.getElement().getId())
            .toList())
        .products(reaction.getProducts().stream().map(product -> product.getElement().getId())
            .toList())
        .modifiers(reaction.getModifiers().stream().map(modifier -> modifier.getElement().getId())
            .toList())
        .build();
  }
}
