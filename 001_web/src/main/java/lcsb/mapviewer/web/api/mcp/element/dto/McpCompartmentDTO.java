/*
 * Compartment or pathway view that a Builder fills in field by field. The Builder owns one
 * instance and writes its private fields directly, and build returns that same instance rather
 * than a copy. The getters hand out the lists themselves, so callers can change a built DTO's
 * lists.
 */
package lcsb.mapviewer.web.api.mcp.element.dto;

import java.util.ArrayList;
import java.util.List;

/**
 * Compartment or pathway view for MCP clients. Related elements and diagrams are given by id.
 * Instances come only from Builder.
 */
public class McpCompartmentDTO {

  private int id;

  private String name;

  private int diagramId;

  /**
   * The lists start empty, so a Builder that never sets them yields empty lists rather than null;
   * passing null to the Builder replaces them with null.
   */
  private List<String> formerSymbols = new ArrayList<>();

  private List<String> annotations = new ArrayList<>();

  private List<String> synonyms = new ArrayList<>();

  /**
   * The boxed ids are null when unset, whereas id and diagramId are primitives that stay 0 if
   * never set.
   */
  private Integer subDiagramId;

  private String notes;

  private String symbol;

  private String fullName;

  private Integer compartmentId;

  private Integer pathwayId;

  private McpCompartmentDTO() {
  }

  public int getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public int getDiagramId() {
    return diagramId;
  }

  public List<String> getFormerSymbols() {
    return formerSymbols;
  }

  public List<String> getAnnotations() {
    return annotations;
  }

  public List<String> getSynonyms() {
    return synonyms;
  }

  public Integer getSubDiagramId() {
    return subDiagramId;
  }

  public String getNotes() {
    return notes;
  }

  public String getSymbol() {
    return symbol;
  }

  public String getFullName() {
    return fullName;
  }

  public Integer getCompartmentId() {
    return compartmentId;
  }

  public Integer getPathwayId() {
    return pathwayId;
  }

  public static class Builder {

    /**
     * A single DTO is shared with every build call, so setters called after build still change an
     * object already returned; use one Builder per DTO.
     */
    private final McpCompartmentDTO compartmentDTO = new McpCompartmentDTO();

    public Builder() {
    }

    public Builder id(final int id) {
      compartmentDTO.id = id;
      return this;
    }

    public Builder name(final String name) {
      compartmentDTO.name = name;
      return this;
    }

    public Builder diagramId(final int diagramId) {
      compartmentDTO.diagramId = diagramId;
      return this;
    }

    /**
     * The list is stored as given, so later changes to the caller's list show in the DTO.
     */
    public Builder formerSymbols(final List<String> formerSymbols) {
      compartmentDTO.formerSymbols = formerSymbols;
      return this;
    }

    public Builder annotations(final List<String> annotations) {
      compartmentDTO.annotations = annotations;
      return this;
    }

    public Builder synonyms(final List<String> synonyms) {
      compartmentDTO.synonyms = synonyms;
      return this;
    }

    public Builder subDiagramId(final Integer subDiagramId) {
      compartmentDTO.subDiagramId = subDiagramId;
      return this;
    }

    public Builder notes(final String notes) {
      compartmentDTO.notes = notes;
      return this;
    }

    public Builder symbol(final String symbol) {
      compartmentDTO.symbol = symbol;
      return this;
    }

    public Builder fullName(final String fullName) {
      compartmentDTO.fullName = fullName;
      return this;
    }

    public Builder compartmentId(final Integer compartmentId) {
      compartmentDTO.compartmentId = compartmentId;
      return this;
    }

    public Builder pathwayId(final Integer pathwayId) {
      compartmentDTO.pathwayId = pathwayId;
      return this;
    }

    /**
     * Performs no checks: unset ids stay 0 and unset strings stay null.
     */
    public McpCompartmentDTO build() {
      return compartmentDTO;
    }
  }
}
