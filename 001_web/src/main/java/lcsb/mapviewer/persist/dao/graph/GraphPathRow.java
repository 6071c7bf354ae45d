/*
 * Immutable path through the reaction graph in which elements and reactions alternate; both lists
 * are stored as given, so a caller's later changes to them show through the getters.
 */
package lcsb.mapviewer.persist.dao.graph;

import java.util.List;

/**
 * A path: elementPath has one id more than reactionPath, whose size is the length.
 */
public class GraphPathRow {
  private final List<Integer> elementPath;
  private final List<Integer> reactionPath;
  private final Integer length;

  /**
   * Nothing here checks the sizes against length; by the class rule, elements [1, 2, 3] with
   * reactions [10, 11] give length 2.
   */
  public GraphPathRow(List<Integer> elementPath, List<Integer> reactionPath, Integer length) {
    this.elementPath = elementPath;
    this.reactionPath = reactionPath;
    this.length = length;
  }

  public List<Integer> getElementPath() {
    return elementPath;
  }

  public List<Integer> getReactionPath() {
    return reactionPath;
  }

  public Integer getLength() {
    return length;
  }
}
