package lcsb.mapviewer.persist.dao.map;

/**
 * Keys of a reaction filter. Each value is a collection; a reaction matches a key when it matches
 * any of its values.
 */
public enum ReactionProperty {
  /**
   * Project ids.
   */
  PROJECT_ID,
  /**
   * Diagram ids.
   */
  MAP_ID,
  /**
   * Exact reaction classes.
   */
  CLASS,
  /**
   * Ids of elements taking part in the reaction in any role.
   */
  ELEMENT_ID,
  /**
   * Reaction ids.
   */
  ID
}
