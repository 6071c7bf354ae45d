/*
 * Converts a model Species into McpSpeciesDTO, the view returned to MCP clients. It first walks
 * the species' chain of enclosing complexes and then fills the builder. The species type and each
 * modification residue's type come from the two exact-class lookup queries, MIRIAM entries become
 * identifier strings through GetIdentifiersUriQuery, and related objects are reduced to ids.
 */
package lcsb.mapviewer.web.api.mcp.element.queries;

import java.util.ArrayList;
import java.util.List;

import lcsb.mapviewer.model.map.species.Complex;
import lcsb.mapviewer.model.map.species.Element;
import lcsb.mapviewer.model.map.species.Species;
import lcsb.mapviewer.web.api.mcp.element.dto.McpSpeciesDTO;
import lcsb.mapviewer.web.api.mcp.project.queries.GetIdentifiersUriQuery;

import org.springframework.stereotype.Component;

@Component
public class BuildMcpSpeciesDTOQuery {

  private final GetIdentifiersUriQuery getIdentifiersUriQuery;
  private final GetMcpSpeciesTypeQuery getMcpSpeciesTypeQuery;
  private final GetMcpModificationResidueTypeQuery getMcpModificationResidueTypeQuery;

  public BuildMcpSpeciesDTOQuery(final GetIdentifiersUriQuery getIdentifiersUriQuery,
                                 final GetMcpSpeciesTypeQuery getMcpSpeciesTypeQuery,
                                 final GetMcpModificationResidueTypeQuery getMcpModificationResidueTypeQuery) {
    this.getIdentifiersUriQuery = getIdentifiersUriQuery;
    this.getMcpSpeciesTypeQuery = getMcpSpeciesTypeQuery;
    this.getMcpModificationResidueTypeQuery = getMcpModificationResidueTypeQuery;
  }

  /**
   * The element must be a species. complexAncestry lists its complex, then that complex's complex,
   * up to the outermost one.
   */
  public McpSpeciesDTO execute(final Element element) {
    // A non-Species element fails here with ClassCastException before anything is built.
    final Species species = (Species) element;
    final List<Integer> complexAncestry = new ArrayList<>();
    // The chain is read innermost first: species 30 inside complex 29, which sits inside 28,
    // yields [29, 28], while a species in no complex yields an empty list.
    for (Complex complex = species.getComplex(); complex != null; complex = complex.getComplex()) {
      complexAncestry.add(complex.getId());
    }
    // The type lookups throw NotImplementedException for a species or residue whose exact class
    // has no mapping, even if a superclass has one. complexId is the head of complexAncestry, so
    // it names only the directly enclosing complex.
    return new McpSpeciesDTO.Builder()
        .id(species.getId())
        .name(species.getName())
        .type(getMcpSpeciesTypeQuery.execute(species))
        .diagramId(species.getModelData().getId())
        .formerSymbols(species.getFormerSymbols())
        .annotations(species.getMiriamData().stream().map(getIdentifiersUriQuery::execute).toList())
        .stateInfo(species.getModificationResidues().stream()
            .map(residue -> new McpSpeciesDTO.StateInfo(residue.getId(),
                getMcpModificationResidueTypeQuery.execute(residue), residue.getValue()))
            .toList())
        .synonyms(species.getSynonyms())
        .subDiagramId(species.getSubmodel() != null ? species.getSubmodel().getId() : null)
        .notes(species.getNotes())
        .symbol(species.getSymbol())
        .fullName(species.getFullName())
        .hypothetical(species.getHypothetical())
        .complexId(complexAncestry.isEmpty() ? null : complexAncestry.get(0))
        .complexAncestry(complexAncestry)
        .compartmentId(species.getCompartment() != null ? species.getCompartment().getId() : null)
        .pathwayId(species.getPathway() != null ? species.getPathway().getId() : null)
        .multimerValue(species.getMultimerValue())
        .build();
  }
}
