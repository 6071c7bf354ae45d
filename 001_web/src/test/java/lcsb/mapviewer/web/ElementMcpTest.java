/*
 * Checks the species, compartment and pathway MCP tools end to end against the fixed project data
 * described below. Each test calls a tool by name with a map of arguments and inspects the JSON it
 * returns. Species lists come as pages with a content array and totals, while compartment_list
 * answers with a bare array, as the direct get(0) on its result shows.
 */
package lcsb.mapviewer.web;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * Project p1 holds species 20 to 30 (A, B, C, D, E, F, P, G on diagram 1; complexes outer 28 and
 * inner 29 and member 30 on diagram 2), compartments 10 and 12 and pathway 11; see test-data.sql.
 */
class ElementMcpTest extends McpTestBase {

  @Test
  void speciesListDescribesASpecies() {
    final JsonNode a = call("species_list", Map.of("projectId", "p1", "name", "A")).get("content").get(0);
    assertEquals("generic protein", a.get("type").asText());
    // Annotations come back as identifier strings, and stateInfo as id, type name and value
    // triples built by BuildMcpSpeciesDTOQuery.
    assertEquals("[\"uniprot:P37840\"]", a.get("annotations").toString());
    assertEquals("[{\"id\":1,\"type\":\"residue\",\"value\":\"phosphorylated\"}]", a.get("stateInfo").toString());
    assertEquals(2, a.get("multimerValue").asInt());
    assertEquals(10, a.get("compartmentId").asInt());
    assertEquals(11, a.get("pathwayId").asInt());

    final JsonNode member = call("species_list", Map.of("projectId", "p1", "speciesIds", List.of(30))).get("content").get(0);
    assertEquals(29, member.get("complexId").asInt());
    // Innermost complex first: member 30 sits in 29, which sits in 28.
    assertEquals("[29,28]", member.get("complexAncestry").toString());
    assertEquals(1, member.get("multimerValue").asInt());
  }

  @Test
  void speciesListFiltersNarrowThePage() {
    final Map<Map<String, Object>, List<Integer>> expected = new LinkedHashMap<>();
    expected.put(Map.of(), List.of(20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30));
    expected.put(Map.of("diagramIds", List.of(2)), List.of(28, 29, 30));
    expected.put(Map.of("types", List.of("generic protein", "gene")), List.of(20, 22, 23, 24, 30));
    expected.put(Map.of("name", "A"), List.of(20));
    // Name matching is case-sensitive: "a" finds nothing although species A exists.
    expected.put(Map.of("name", "a"), List.of());
    expected.put(Map.of("compartmentId", 10), List.of(20));
    expected.put(Map.of("pathwayId", 11), List.of(20));
    expected.put(Map.of("annotation", "uniprot:P37840"), List.of(20));
    // "uniprot:" alone matches species 20, 22, 24 and 26, more than the full identifier does.
    expected.put(Map.of("annotation", "uniprot:"), List.of(20, 22, 24, 26));
    // Id 40 belongs to project p2, so only the p1 ids come back.
    expected.put(Map.of("speciesIds", List.of(21, 23, 40)), List.of(21, 23));
    // An empty list matches nothing rather than disabling the filter.
    expected.put(Map.of("speciesIds", List.of()), List.of());
    expected.put(Map.of("hypothetical", true), List.of(20));
    expected.put(Map.of("hypothetical", false), List.of(21, 22, 23, 24, 25, 26, 27, 28, 29, 30));
    // complexId selects direct members only: 29 is returned but not 30, which sits one level
    // deeper.
    expected.put(Map.of("complexId", 28), List.of(29));
    expected.put(Map.of("hasAnnotations", true), List.of(20, 21, 22, 24, 26));
    expected.put(Map.of("hasAnnotations", false), List.of(23, 25, 27, 28, 29, 30));
    expected.put(Map.of("diagramIds", List.of(1), "types", List.of("generic protein"), "hasAnnotations", true), List.of(20, 22, 24));
    expected.forEach((filter, ids) -> assertEquals(ids, idsInP1("species_list", filter), filter.toString()));
  }

  @Test
  void speciesListPagesWithTotals() {
    // Page numbers start at 0, so size 4 and number 2 skip 8 of the 11 species and return the last
    // 3; totalPages is ceil(11 / 4) = 3.
    final JsonNode page = call("species_list", Map.of("projectId", "p1", "size", 4, "number", 2));
    assertEquals(List.of(28, 29, 30), ids(page));
    assertEquals(11, page.get("totalElements").asInt());
    assertEquals(3, page.get("totalPages").asInt());
    assertEquals(3, page.get("numberOfElements").asInt());
    assertEquals(4, page.get("pageSize").asInt());
    assertEquals(2, page.get("pageNumber").asInt());
    assertTrue(page.get("last").asBoolean());
  }

  @Test
  void speciesListRejectsUnknownTypeAndHidesUnreadableProject() {
    // Type names must match exactly, so "protein" is rejected, as is an annotation given without
    // its prefix.
    assertTrue(callTool(null, "species_list", Map.of("projectId", "p1", "types", List.of("protein"))).isError());
    assertTrue(callTool(null, "species_list", Map.of("projectId", "p1", "annotation", "P37840")).isError());
    // The default caller sees p2 as empty rather than getting an error, while the admin account
    // sees its species 40 and 41.
    assertEquals(0, call("species_list", Map.of("projectId", "p2")).get("totalElements").asInt());
    assertEquals(List.of(40, 41), ids(callAs("admin:secret", "species_list", Map.of("projectId", "p2"))));
  }

  @Test
  void speciesSearchMatchesNameSynonymSymbolAndFullName() {
    // Each of these queries finds species 20 through a different field, in any letter case.
    assertEquals(List.of(20), idsInP1("species_search", Map.of("query", "nacp")));
    assertEquals(List.of(20), idsInP1("species_search", Map.of("query", "Snc")));
    assertEquals(List.of(20), idsInP1("species_search", Map.of("query", "ALPHA-syn")));
    assertEquals(List.of(28, 29, 30), idsInP1("species_search", Map.of("query", "E", "diagramIds", List.of(2))));
    assertEquals(List.of(), idsInP1("species_search", Map.of("query", "_")));
    // The query "e" matches five species, and size 2 keeps the first two.
    final JsonNode page = call("species_search", Map.of("projectId", "p1", "query", "e", "size", 2));
    assertEquals(List.of(20, 24), ids(page));
    assertEquals(5, page.get("totalElements").asInt());
  }

  @Test
  void compartmentAndPathwayListsSplitCompartments() {
    // Compartment-like elements are split: compartment_list omits pathway 11, which only
    // pathway_list returns, and diagram 2 holds compartment 12 but no pathway.
    assertEquals(List.of(10, 12), idsInP1("compartment_list", Map.of()));
    assertEquals(List.of(12), idsInP1("compartment_list", Map.of("diagramIds", List.of(2))));
    assertEquals(List.of(11), idsInP1("pathway_list", Map.of()));
    assertEquals(List.of(), idsInP1("pathway_list", Map.of("diagramIds", List.of(2))));
    assertEquals("cell", call("compartment_list", Map.of("projectId", "p1")).get(0).get("name").asText());
  }
}
