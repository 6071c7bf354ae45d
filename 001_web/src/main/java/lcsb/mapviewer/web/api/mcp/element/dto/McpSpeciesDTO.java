/*
 * Carries one species to MCP clients as a flat object whose links to diagrams, compartments,
 * pathways and enclosing complexes are plain integer ids. A Builder owns a single instance, and
 * its setters write straight into that instance's private fields, so the class itself exposes only
 * getters. BuildMcpSpeciesDTOQuery fills it from a model Species. The list fields start empty, and
 * the boxed Integer and Boolean fields stay null when a relation or flag is absent.
 */
package lcsb.mapviewer.web.api.mcp.element.dto;

import java.util.ArrayList;
import java.util.List;

/**
 * Species view for MCP clients. Related elements and diagrams are given by id. Instances come only
 * from Builder.
 */
public class McpSpeciesDTO {

  /**
   * One state modifier of the species.
   */
  public record StateInfo(int id, String type, String value) {
  }

  private int id;

  private String name;

  private String type;

  private int diagramId;

  /**
   * The four string and state lists and complexAncestry default to empty, so a builder that never
   * sets them yields [] rather than null; passing null to the setter replaces that default with
   * null.
   */
  private List<String> formerSymbols = new ArrayList<>();

  private List<String> annotations = new ArrayList<>();

  private List<StateInfo> stateInfo = new ArrayList<>();

  private List<String> synonyms = new ArrayList<>();

  /**
   * Null when the species opens no sub-diagram, because the building query checks getSubmodel()
   * for null first.
   */
  private Integer subDiagramId;

  private String notes;

  private String symbol;

  private String fullName;

  private Boolean hypothetical;

  /**
   * As filled by BuildMcpSpeciesDTOQuery, this is the first entry of complexAncestry, or null when
   * that list is empty.
   */
  private Integer complexId;

  private List<Integer> complexAncestry = new ArrayList<>();

  private Integer compartmentId;

  private Integer pathwayId;

  private int multimerValue;

  private McpSpeciesDTO() {
  }

  public int getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public String getType() {
    return type;
  }

  public int getDiagramId() {
    return diagramId;
  }

  /**
   * Each list getter returns the stored list itself rather than a copy, so changes made through it
   * show in the DTO.
   */
  public List<String> getFormerSymbols() {
    return formerSymbols;
  }

  public List<String> getAnnotations() {
    return annotations;
  }

  public List<StateInfo> getStateInfo() {
    return stateInfo;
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

  public Boolean getHypothetical() {
    return hypothetical;
  }

  public Integer getComplexId() {
    return complexId;
  }

  public List<Integer> getComplexAncestry() {
    return complexAncestry;
  }

  public Integer getCompartmentId() {
    return compartmentId;
  }

  public Integer getPathwayId() {
    return pathwayId;
  }

  public int getMultimerValue() {
    return multimerValue;
  }

  public static class Builder {

    /**
     * Each builder wraps exactly one DTO: build hands back that same object on every call, and
     * setters called after build keep changing it.
     */
    private final McpSpeciesDTO speciesDTO = new McpSpeciesDTO();

    public Builder() {
    }

    public Builder id(final int id) {
      speciesDTO.id = id;
      return this;
    }

    public Builder name(final String name) {
      speciesDTO.name = name;
      return this;
    }

    public Builder type(final String type) {
      speciesDTO.type = type;
      return this;
    }

    public Builder diagramId(final int diagramId) {
      speciesDTO.diagramId = diagramId;
      return this;
    }

    /**
     * The list is stored by reference as given, and null is accepted.
     */
    public Builder formerSymbols(final List<String> formerSymbols) {
      speciesDTO.formerSymbols = formerSymbols;
      return this;
    }

    public Builder annotations(final List<String> annotations) {
      speciesDTO.annotations = annotations;
      return this;
    }

    public Builder stateInfo(final List<StateInfo> stateInfo) {
      speciesDTO.stateInfo = stateInfo;
      return this;
    }

    public Builder synonyms(final List<String> synonyms) {
      speciesDTO.synonyms = synonyms;
      return this;
    }

    public Builder subDiagramId(final Integer subDiagramId) {
      speciesDTO.subDiagramId = subDiagramId;
      return this;
    }

    public Builder notes(final String notes) {
      speciesDTO.notes = notes;
      return this;
    }

    public Builder symbol(final String symbol) {
      speciesDTO.symbol = symbol;
      return this;
    }

    public Builder fullName(final String fullName) {
      speciesDTO.fullName = fullName;
      return this;
    }

    public Builder hypothetical(final Boolean hypothetical) {
      speciesDTO.hypothetical = hypothetical;
      return this;
    }

    public Builder complexId(final Integer complexId) {
      speciesDTO.complexId = complexId;
      return this;
    }

    public Builder complexAncestry(final List<Integer> complexAncestry) {
      speciesDTO.complexAncestry = complexAncestry;
      return this;
    }

    public Builder compartmentId(final Integer compartmentId) {
      speciesDTO.compartmentId = compartmentId;
      return this;
    }

    public Builder pathwayId(final Integer pathwayId) {
      speciesDTO.pathwayId = pathwayId;
      return this;
    }

    public Builder multimerValue(final int multimerValue) {
      speciesDTO.multimerValue = multimerValue;
      return this;
    }

    public McpSpeciesDTO build() {
      return speciesDTO;
    }
  }
}
