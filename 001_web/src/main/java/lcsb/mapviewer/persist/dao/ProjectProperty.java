package lcsb.mapviewer.persist.dao;

/**
 * Keys of a project filter; each value is a collection.
 */
public enum ProjectProperty {
  /**
   * Project ids.
   */
  PROJECT_ID
}
