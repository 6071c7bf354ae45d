/*
 * Checks the reaction_list tool: the JSON for one reaction, each filter, paging, a type name it
 * does not know, and a project the caller cannot read. Results come back as a page, whose ids are
 * read from content.
 */
package lcsb.mapviewer.web;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * Reactions 100 to 102 on diagram 1 and 103 on diagram 2 of project p1; see test-data.sql.
 */
class ReactionMcpTest extends McpTestBase {

  @Test
  void reactionListDescribesReactions() {
    final JsonNode page = call("reaction_list", Map.of("projectId", "p1"));
    assertEquals(List.of(100, 101, 102, 103), ids(page));
    // reactants, products and modifiers hold element ids, and type is the readable name, not the
    // enum form graph_neighbors gives.
    assertEquals("{\"annotations\":[\"pubmed:12345\"],\"id\":100,\"diagramId\":1,\"name\":\"r1\",\"notes\":null,"
            + "\"type\":\"state transition\",\"reactants\":[20,21],\"products\":[22],\"modifiers\":[24]}",
        page.get("content").get(0).toString());
  }

  @Test
  void reactionListFiltersAndPages() {
    assertEquals(List.of(103), idsInP1("reaction_list", Map.of("diagramIds", List.of(2))));
    assertEquals(List.of(101, 103), idsInP1("reaction_list", Map.of("types", List.of("transport reaction", "heterodimer association"))));
    // speciesIds matches any role: 22 is the product of 100 and a reactant of 101, while 24 only
    // modifies 100.
    assertEquals(List.of(100, 101), idsInP1("reaction_list", Map.of("speciesIds", List.of(22))));
    assertEquals(List.of(100), idsInP1("reaction_list", Map.of("speciesIds", List.of(24))));
    assertEquals(List.of(102), idsInP1("reaction_list", Map.of("reactionIds", List.of(102))));
    // An empty reactionIds list matches nothing; it does not drop the filter.
    assertEquals(List.of(), idsInP1("reaction_list", Map.of("reactionIds", List.of())));
    // Page numbers start at zero: with size 3, page 1 holds only the fourth reaction, and 4 items
    // make 2 pages.
    final JsonNode page = call("reaction_list", Map.of("projectId", "p1", "size", 3, "number", 1));
    assertEquals(List.of(103), ids(page));
    assertEquals(4, page.get("totalElements").asInt());
    assertEquals(2, page.get("totalPages").asInt());
  }

  @Test
  void reactionListRejectsUnknownTypeAndHidesUnreadableProject() {
    // Type names must match exactly; transport alone is not transport reaction.
    assertTrue(callTool(null, "reaction_list", Map.of("projectId", "p1", "types", List.of("transport"))).isError());
    // An unreadable project answers with an empty page, not an error.
    assertEquals(0, call("reaction_list", Map.of("projectId", "p2")).get("totalElements").asInt());
  }
}
