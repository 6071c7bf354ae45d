/*
 * One path returned by GraphService.getPaths, with the element ids and reaction ids along it and
 * its length, all passed through from a DAO row.
 */
package lcsb.mapviewer.web.api.mcp.graph.dto;

import java.util.List;

public class GraphPathDTO {
  private final List<Integer> elementPath;
  private final List<Integer> reactionPath;
  /**
   * Boxed and taken as given; nothing here derives it from the sizes of the two lists.
   */
  private final Integer length;

  public GraphPathDTO(List<Integer> elementPath, List<Integer> reactionPath, Integer length) {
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
