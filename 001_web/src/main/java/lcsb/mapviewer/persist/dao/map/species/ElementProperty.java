package lcsb.mapviewer.persist.dao.map.species;

/**
 * Keys of an element filter. Each value is a collection; an element matches a key when it matches
 * any of its values.
 */
public enum ElementProperty {
  /**
   * Project ids.
   */
  PROJECT_ID,
  /**
   * Diagram ids.
   */
  MAP_ID,
  /**
   * Exact element classes.
   */
  CLASS,
  /**
   * Exact, case-sensitive names.
   */
  NAME,
  /**
   * Ids of the direct parent compartment.
   */
  COMPARTMENT_ID,
  /**
   * Ids of the direct parent pathway.
   */
  PATHWAY_ID,
  /**
   * Ids of the complex a species is a direct member of.
   */
  COMPLEX_ID,
  /**
   * Annotations; one with an empty accession matches any accession of its type.
   */
  ANNOTATION,
  /**
   * Element ids.
   */
  ID,
  /**
   * true: only hypothetical species; false: species not marked hypothetical.
   */
  HYPOTHETICAL,
  /**
   * true: elements with at least one annotation; false: elements with none.
   */
  HAS_ANNOTATIONS,
  /**
   * Case-insensitive text found in the name, symbol, full name or a synonym.
   */
  TEXT
}
