/*
 * Exercises the graph tools over the fixed network of p1 described on the class: neighbours of one
 * element, reactions touching a set of elements, degree ranking, boundary classification, counts,
 * and path search by id, name or annotation. Most expectations are compared as exact JSON text, so
 * field order and list order are part of what is checked. Calls go through call and callAs, which
 * fail the test when a tool answers with an error.
 */
package lcsb.mapviewer.web;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * The network of project p1 (test-data.sql): r1 (100, state transition) A 20 + B 21 -> C 22 with
 * catalyst E 24; r2 (101, transport) C -> D 23 with inhibitor F 25 and catalyst C; r3 (102,
 * positive influence) D -> phenotype P 26; G 27 takes part in nothing; on diagram 2, r4 (103)
 * member 30 -> outer 28. Project p2 holds A 40 and phenotype Q 41, in no reaction.
 */
class GraphMcpTest extends McpTestBase {

  /**
   * The only path from A 20 to P 26 runs through C 22 and D 23 using r1, r2 and r3, and length
   * counts reactions.
   */
  private static final String PATH_A_TO_P = "[{\"elementPath\":[20,22,23,26],\"reactionPath\":[100,101,102],\"length\":3}]";

  @Test
  void neighborsGiveEachReactionWithRolesOfCoParticipants() {
    // C 22 is the product of r1 and a reactant of r2. Each reaction lists only the other
    // participants, so r2's catalyst entry for C itself does not appear.
    assertEquals("{\"elementId\":22,\"reactions\":["
            + "{\"reactionId\":100,\"reactionType\":\"STATE_TRANSITION\",\"role\":\"PRODUCT_NODE\",\"participants\":["
            + "{\"elementId\":20,\"role\":\"REACTANT_NODE\"},{\"elementId\":21,\"role\":\"REACTANT_NODE\"},"
            + "{\"elementId\":24,\"role\":\"CATALYSIS_MODIFIER\"}]},"
            + "{\"reactionId\":101,\"reactionType\":\"TRANSPORT\",\"role\":\"REACTANT_NODE\",\"participants\":["
            + "{\"elementId\":23,\"role\":\"PRODUCT_NODE\"},{\"elementId\":25,\"role\":\"INHIBITION_MODIFIER\"}]}]}",
        call("graph_neighbors", Map.of("projectId", "p1", "elementId", 22)).toString());
  }

  @Test
  void reactionsGiveAllParticipantsOfReactionsOfTheElements() {
    final JsonNode reactions = call("graph_reactions", Map.of("projectId", "p1", "elementIds", List.of(20, 23)));
    // 20 reaches r1, and 23 reaches r2 and r3; each reaction appears once, in id order.
    assertEquals("[100, 101, 102]", reactions.findValues("reactionId").toString());
    assertEquals("[{\"elementId\":23,\"role\":\"REACTANT_NODE\"},{\"elementId\":26,\"role\":\"PRODUCT_NODE\"}]",
        reactions.get(2).get("participants").toString());
    // Element 20 is not in p2, and anonymous may not read p2 anyway, so the list is empty.
    assertEquals(0, call("graph_reactions", Map.of("projectId", "p2", "elementIds", List.of(20))).size());
  }

  @Test
  void degreesRankElementsByReactionCount() {
    // Degree counts reactions: 22 joins r1 and r2, and 23 joins r2 and r3. Ties come out in
    // ascending id order, so 20 leads the elements of degree 1, and topN 3 cuts the rest.
    assertEquals("[{\"elementId\":22,\"degree\":2},{\"elementId\":23,\"degree\":2},{\"elementId\":20,\"degree\":1}]",
        call("graph_degrees", Map.of("projectId", "p1", "topN", 3)).toString());
    // Restricting to diagram 2 leaves only r4's two participants.
    assertEquals("[28, 30]", call("graph_degrees", Map.of("projectId", "p1", "diagramIds", List.of(2)))
        .findValues("elementId").toString());
  }

  @Test
  void boundaryGivesSourcesPhenotypesAndDisconnectedSpecies() {
    // Sources never appear as products: A, B and the modifiers E and F. P 26 is the phenotype, and
    // G 27 joins no reaction.
    assertEquals("{\"sourceElementIds\":[20,21,24,25],\"phenotypeElementIds\":[26],\"disconnectedElementIds\":[27]}",
        call("graph_boundary", Map.of("projectId", "p1", "diagramIds", List.of(1))).toString());
    // Over all diagrams, member 30 joins the sources and 29 joins the disconnected set. Outer 28
    // is a product, so it is no source.
    assertEquals("{\"sourceElementIds\":[20,21,24,25,30],\"phenotypeElementIds\":[26],\"disconnectedElementIds\":[27,29]}",
        call("graph_boundary", Map.of("projectId", "p1")).toString());
    // Only admin can read p2. Q 41 counts as a phenotype even though it is in no reaction, while A
    // 40 is disconnected.
    assertEquals("{\"sourceElementIds\":[],\"phenotypeElementIds\":[41],\"disconnectedElementIds\":[40]}",
        callAs("admin:secret", "graph_boundary", Map.of("projectId", "p2")).toString());
  }

  @Test
  void statsCountTheProjectAndEachDiagram() {
    final JsonNode stats = call("graph_stats", Map.of("projectId", "p1"));
    // The project totals equal the per-diagram sums: 8 + 3 = 11 species and 3 + 1 = 4 reactions.
    assertEquals(11, stats.get("speciesCount").asInt());
    assertEquals(2, stats.get("compartmentCount").asInt());
    assertEquals(4, stats.get("reactionCount").asInt());
    assertEquals(2, stats.get("diagramCount").asInt());
    assertEquals("[{\"diagramId\":1,\"name\":\"Main\",\"speciesCount\":8,\"reactionCount\":3},"
        + "{\"diagramId\":2,\"name\":\"Detail\",\"speciesCount\":3,\"reactionCount\":1}]", stats.get("perDiagram").toString());
    // Keys are the readable type names in alphabetical order; r4 is the heterodimer association.
    assertEquals("{\"heterodimer association\":1,\"positive influence\":1,\"state transition\":1,\"transport reaction\":1}",
        stats.get("reactionTypeCounts").toString());
  }

  @Test
  void pathsFollowReactantsAndModifiersToProducts() {
    // There is one path per source, in the order of sourceIds.
    assertEquals("[{\"elementPath\":[20,22,23,26],\"reactionPath\":[100,101,102],\"length\":3},"
            + "{\"elementPath\":[21,22,23,26],\"reactionPath\":[100,101,102],\"length\":3}]",
        call("graph_paths", Map.of("projectId", "p1", "sourceIds", List.of(20, 21), "targetIds", List.of(26), "maxDepth", 3))
            .toString());
    // The route needs three reactions, so maxDepth 2 finds none.
    assertEquals("[]", call("graph_paths", Map.of("projectId", "p1", "sourceIds", List.of(20), "targetIds", List.of(26),
        "maxDepth", 2)).toString());
    // Paths only run from reactants or modifiers to products, never backwards.
    assertEquals("[]", call("graph_paths", Map.of("projectId", "p1", "sourceIds", List.of(26), "targetIds", List.of(20)))
        .toString());
    // An empty source list gives an empty result, not an error.
    assertEquals("[]", call("graph_paths", Map.of("projectId", "p1", "sourceIds", List.of(), "targetIds", List.of(26)))
        .toString());
    // Without maxDepth, catalyst E 24 reaches both targets. Each target gets its own path, and the
    // one to 23 continues through r2.
    assertEquals("[{\"elementPath\":[24,22],\"reactionPath\":[100],\"length\":1},"
            + "{\"elementPath\":[24,22,23],\"reactionPath\":[100,101],\"length\":2}]",
        call("graph_paths", Map.of("projectId", "p1", "sourceIds", List.of(24), "targetIds", List.of(22, 23))).toString());
  }

  @Test
  void pathsByNameAndByAnnotationResolveSpecies() {
    // A and P resolve by name to 20 and 26, giving the same path as by id.
    assertEquals(PATH_A_TO_P, call("graph_paths_by_name",
        Map.of("projectId", "p1", "sourceName", "A", "targetName", "P")).toString());
    assertEquals("[]", call("graph_paths_by_name",
        Map.of("projectId", "p1", "sourceName", "A", "targetName", "nobody")).toString());
    assertEquals(PATH_A_TO_P, call("graph_paths_by_annotation",
        Map.of("projectId", "p1", "sourceAnnotation", "uniprot:P37840", "targetAnnotation", "uniprot:P10636")).toString());
    // An annotation without its namespace prefix is answered with an error.
    assertTrue(callTool(null, "graph_paths_by_annotation",
        Map.of("projectId", "p1", "sourceAnnotation", "P37840", "targetAnnotation", "uniprot:P10636")).isError());
  }
}
