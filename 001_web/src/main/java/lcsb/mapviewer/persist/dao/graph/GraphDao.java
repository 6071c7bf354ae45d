/*
 * Answers graph questions about a project's diagrams with read-only SQL over the element, reaction
 * and reaction_node tables. Each public method appends its own SELECT to the shared SCOPE
 * expressions and binds parameters from scope(), which also supplies the discriminator strings of
 * Product, Phenotype, Compartment and every concrete Species class, so no type name is written
 * into the SQL. Id lists travel as PostgreSQL int4 arrays, and every result is ordered so repeated
 * calls return rows in the same order.
 */
package lcsb.mapviewer.persist.dao.graph;

import jakarta.persistence.DiscriminatorValue;

import java.sql.Array;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import lcsb.mapviewer.model.map.compartment.Compartment;
import lcsb.mapviewer.model.map.reaction.Product;
import lcsb.mapviewer.model.map.species.Phenotype;
import lcsb.mapviewer.model.map.species.Species;
import lcsb.mapviewer.modelutils.map.ElementUtils;

import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.jdbc.support.SqlArrayValue;
import org.springframework.stereotype.Repository;

/**
 * Reads the bipartite graph of elements and reactions with PostgreSQL queries. Every query is
 * scoped to one project and, when a non-empty list of diagram ids is given, to those diagrams.
 * Roles and reaction types are the discriminator values of the participant and reaction classes.
 */
@Repository
public class GraphDao {

  /**
   * Longest path, in reactions, that getPaths looks for.
   */
  private static final int MAX_PATH_LENGTH = 6;

  /**
   * WITH RECURSIVE sits here because getPaths appends a recursive expression after a comma, and
   * PostgreSQL takes RECURSIVE only right after WITH. An empty diagramIds array, which ids()
   * builds from null, keeps every diagram of the project.
   */
  private static final String SCOPE = """
      WITH RECURSIVE diagram AS (
        SELECT m.id, m.name FROM model_data m JOIN project p ON p.id = m.project_id
        WHERE p.project_id = :projectId AND (cardinality(:diagramIds) = 0 OR m.id = ANY(:diagramIds))),
      scoped_element AS (SELECT e.* FROM element e JOIN diagram d ON d.id = e.model_data_id),
      scoped_reaction AS (SELECT r.* FROM reaction r JOIN diagram d ON d.id = r.model_data_id),
      participant AS (
        SELECT n.id AS node_id, n.reaction_id, r.dtype AS reaction_type, n.element_id, n.dtype AS role
        FROM reaction_node n JOIN scoped_reaction r ON r.id = n.reaction_id)
      """;

  private final NamedParameterJdbcTemplate jdbcTemplate;

  public GraphDao(final NamedParameterJdbcTemplate jdbcTemplate) {
    this.jdbcTemplate = jdbcTemplate;
  }

  /**
   * For each reaction the element takes part in, one row per node of the other participants; the
   * element's role is that of its first node in the reaction.
   */
  public List<GraphNeighborRow> getNeighborRows(final String projectId, final Integer elementId) {
    // DISTINCT ON ordered by node_id keeps the element's lowest node per reaction, and the join
    // lists only other elements' nodes, so a reaction where the element is alone gives no row.
    // Example: element 5 as reactant and modifier of reaction 9 with product 7 gives one row.
    // Diagrams are never narrowed.
    return jdbcTemplate.query(SCOPE + """
        SELECT q.reaction_id, q.reaction_type, q.role, o.element_id, o.role
        FROM (SELECT DISTINCT ON (reaction_id) * FROM participant WHERE element_id = :elementId
          ORDER BY reaction_id, node_id) q
        JOIN participant o ON o.reaction_id = q.reaction_id AND o.element_id <> q.element_id
        ORDER BY q.reaction_id, o.node_id
        """, scope(projectId, null).addValue("elementId", elementId),
        (rs, i) -> new GraphNeighborRow(rs.getInt(1), rs.getString(2), rs.getString(3), rs.getInt(4), rs.getString(5)));
  }

  /**
   * Every participant of each reaction in which one of the elements takes part.
   */
  public List<GraphReactionRow> getReactionsForElements(final String projectId, final List<Integer> elementIds) {
    // Matching elements and their co-participants both appear; an empty or null list matches
    // nothing, since ANY over an empty array is false.
    return jdbcTemplate.query(SCOPE + """
        SELECT reaction_id, reaction_type, element_id, role FROM participant
        WHERE reaction_id IN (SELECT reaction_id FROM participant WHERE element_id = ANY(:elementIds))
        ORDER BY reaction_id, node_id
        """, scope(projectId, null).addValue("elementIds", ids(elementIds)),
        (rs, i) -> new GraphReactionRow(rs.getInt(1), rs.getString(2), rs.getInt(3), rs.getString(4)));
  }

  /**
   * The topN elements with the most distinct reactions, highest first, ties by id.
   */
  public List<GraphDegreeRow> getDegrees(final String projectId, final int topN, final List<Integer> diagramIds) {
    // Counting distinct reactions means nodes in R1, R1 and R2 give degree 2; elements in no
    // reaction never appear.
    return jdbcTemplate.query(SCOPE + """
        SELECT element_id, count(DISTINCT reaction_id) AS degree FROM participant
        GROUP BY element_id ORDER BY degree DESC, element_id LIMIT :topN
        """, scope(projectId, diagramIds).addValue("topN", topN),
        (rs, i) -> new GraphDegreeRow(rs.getInt(1), rs.getLong(2)));
  }

  /**
   * Elements, phenotypes left out, that are a reactant or modifier somewhere and a product nowhere.
   */
  public List<Integer> getSourceElementIds(final String projectId, final List<Integer> diagramIds) {
    // An element that is a product in any scoped reaction is dropped even when it is a reactant
    // elsewhere.
    return jdbcTemplate.queryForList(SCOPE + """
        SELECT DISTINCT element_id FROM participant
        WHERE role <> :product AND element_id NOT IN (SELECT element_id FROM participant WHERE role = :product)
          AND element_id NOT IN (SELECT id FROM element WHERE dtype = :phenotype)
        ORDER BY element_id
        """, scope(projectId, diagramIds), Integer.class);
  }

  /**
   * Ids of all phenotypes in scope, whether or not they join a reaction.
   */
  public List<Integer> getPhenotypeElementIds(final String projectId, final List<Integer> diagramIds) {
    return jdbcTemplate.queryForList(SCOPE + "SELECT id FROM scoped_element WHERE dtype = :phenotype ORDER BY id",
        scope(projectId, diagramIds), Integer.class);
  }

  /**
   * Species, phenotypes left out, that take part in no reaction.
   */
  public List<Integer> getDisconnectedElementIds(final String projectId, final List<Integer> diagramIds) {
    // NOT EXISTS looks at every reaction node, not only scoped ones, so any node anywhere counts
    // as a connection.
    return jdbcTemplate.queryForList(SCOPE + """
        SELECT id FROM scoped_element e WHERE dtype = ANY(:speciesTypes) AND dtype <> :phenotype
        AND NOT EXISTS (SELECT 1 FROM reaction_node n WHERE n.element_id = e.id) ORDER BY id
        """, scope(projectId, diagramIds), Integer.class);
  }

  /**
   * Counts species, compartments (pathways are not counted), reactions and diagrams.
   */
  public GraphStatsRow getStats(final String projectId) {
    // Compartments must match the exact COMPARTMENT discriminator, so PATHWAY rows fall out; the
    // outer SELECT has no FROM and yields exactly one row, as queryForObject needs.
    return jdbcTemplate.queryForObject(SCOPE + """
        SELECT (SELECT count(*) FROM scoped_element WHERE dtype = ANY(:speciesTypes)),
          (SELECT count(*) FROM scoped_element WHERE dtype = :compartment),
          (SELECT count(*) FROM scoped_reaction), (SELECT count(*) FROM diagram)
        """, scope(projectId, null),
        (rs, i) -> new GraphStatsRow(rs.getLong(1), rs.getLong(2), rs.getLong(3), rs.getLong(4)));
  }

  /**
   * Species and reaction counts of every diagram of the project, ordered by diagram id.
   */
  public List<GraphDiagramStatsRow> getStatsPerDiagram(final String projectId) {
    // Correlated subqueries keep diagrams with no species or reactions, reporting 0 for them.
    return jdbcTemplate.query(SCOPE + """
        SELECT d.id, d.name,
          (SELECT count(*) FROM scoped_element e WHERE e.model_data_id = d.id AND e.dtype = ANY(:speciesTypes)),
          (SELECT count(*) FROM scoped_reaction r WHERE r.model_data_id = d.id)
        FROM diagram d ORDER BY d.id
        """, scope(projectId, null),
        (rs, i) -> new GraphDiagramStatsRow(rs.getInt(1), rs.getString(2), rs.getLong(3), rs.getLong(4)));
  }

  /**
   * Number of reactions by reaction discriminator, most frequent first.
   */
  public Map<String, Long> getReactionTypeCounts(final String projectId) {
    // LinkedHashMap keeps the SQL order: most frequent type first, ties by name.
    final Map<String, Long> result = new LinkedHashMap<>();
    // The ResultSet cast picks the RowCallbackHandler overload, which fills the map row by row.
    jdbcTemplate.query(SCOPE + "SELECT dtype, count(*) FROM scoped_reaction GROUP BY dtype ORDER BY count(*) DESC, dtype",
        scope(projectId, null), (ResultSet rs) -> {
          result.put(rs.getString(1), rs.getLong(2));
        });
    return result;
  }

  /**
   * Simple directed paths element, reaction, element, ..., element from any source to any target.
   * An edge leads from a reactant or modifier of a reaction to each of its products. A path holds
   * no element and no reaction twice and has from 1 to min(maxDepth, 6) reactions; shortest first.
   */
  public List<GraphPathRow> getPaths(final String projectId, final List<Integer> sourceIds,
                                     final List<Integer> targetIds, final int maxDepth) {
    // edge skips self-loops and, being DISTINCT, yields one edge per pair and reaction even when
    // an element holds several nodes. walk extends only from the last element and refuses an
    // element or reaction already on the path. Example: A reactant of R1 with product B, and B
    // modifier of R2 with product C, give [A,B],[R1] then [A,B,C],[R1,R2]. A maxDepth below 1
    // yields no rows.
    return jdbcTemplate.query(SCOPE + """
        , edge AS (
          SELECT DISTINCT s.element_id AS source_id, s.reaction_id, t.element_id AS target_id
          FROM participant s JOIN participant t ON t.reaction_id = s.reaction_id AND t.role = :product
          WHERE s.role <> :product AND s.element_id <> t.element_id),
        walk AS (
          SELECT ARRAY[source_id, target_id] AS element_path, ARRAY[reaction_id] AS reaction_path
          FROM edge WHERE source_id = ANY(:sourceIds) AND :maxDepth >= 1
          UNION ALL
          SELECT w.element_path || e.target_id, w.reaction_path || e.reaction_id
          FROM walk w JOIN edge e ON e.source_id = w.element_path[cardinality(w.element_path)]
          WHERE cardinality(w.reaction_path) < :maxDepth
            AND e.target_id <> ALL(w.element_path) AND e.reaction_id <> ALL(w.reaction_path))
        SELECT element_path, reaction_path, cardinality(reaction_path) FROM walk
        WHERE element_path[cardinality(element_path)] = ANY(:targetIds)
        ORDER BY cardinality(reaction_path), element_path, reaction_path
        """, scope(projectId, null).addValue("sourceIds", ids(sourceIds)).addValue("targetIds", ids(targetIds))
            .addValue("maxDepth", Math.min(maxDepth, MAX_PATH_LENGTH)),
        (rs, i) -> new GraphPathRow(toList(rs.getArray(1)), toList(rs.getArray(2)), rs.getInt(3)));
  }

  private MapSqlParameterSource scope(final String projectId, final List<Integer> diagramIds) {
    // ElementUtils caches its scan, so this only maps classes to discriminators; every concrete
    // Species class needs @DiscriminatorValue, or discriminator throws NullPointerException.
    final Object[] speciesTypes = new ElementUtils().getAvailableElementSubclasses().stream()
        .filter(Species.class::isAssignableFrom)
        .map(GraphDao::discriminator)
        .toArray();
    return new MapSqlParameterSource("projectId", projectId)
        .addValue("diagramIds", ids(diagramIds))
        .addValue("product", discriminator(Product.class))
        .addValue("phenotype", discriminator(Phenotype.class))
        .addValue("compartment", discriminator(Compartment.class))
        .addValue("speciesTypes", new SqlArrayValue("text", speciesTypes));
  }

  /**
   * Returns the value stored in dtype, so the SQL comparisons follow any change to the annotation.
   */
  private static String discriminator(final Class<?> entityClass) {
    return entityClass.getAnnotation(DiscriminatorValue.class).value();
  }

  private static SqlArrayValue ids(final List<Integer> ids) {
    // null becomes an empty array: for diagramIds that means all diagrams, while for element,
    // source or target lists it matches nothing.
    return new SqlArrayValue("int4", ids == null ? new Object[0] : ids.toArray());
  }

  private static List<Integer> toList(final Array array) throws SQLException {
    // Expects the driver to return int4 arrays as Integer[]; Arrays.asList gives a fixed-size list
    // backed by that array.
    return Arrays.asList((Integer[]) array.getArray());
  }
}
