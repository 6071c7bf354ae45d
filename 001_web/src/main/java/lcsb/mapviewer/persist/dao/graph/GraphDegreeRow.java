/*
 * Immutable row pairing an element id with its reaction count; both values are boxed, so either
 * may be null when the constructor receives null.
 */
package lcsb.mapviewer.persist.dao.graph;

/**
 * An element and the number of distinct reactions it takes part in.
 */
public class GraphDegreeRow {
  private final Integer elementId;
  private final Long degree;

  public GraphDegreeRow(Integer elementId, Long degree) {
    this.elementId = elementId;
    this.degree = degree;
  }

  public Integer getElementId() {
    return elementId;
  }

  public Long getDegree() {
    return degree;
  }
}
