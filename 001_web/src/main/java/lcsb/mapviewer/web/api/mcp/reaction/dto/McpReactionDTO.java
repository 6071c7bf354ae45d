/*
 * Reaction summary for MCP clients, built only through the nested Builder. Participants are
 * reduced to element IDs and split into reactants, products and modifiers, and annotations are
 * held as an ordered set of URI strings. Collection fields start empty, so a DTO built without
 * setting them returns empty collections, not null. The Builder writes into one instance, and
 * build() returns that instance.
 */
package lcsb.mapviewer.web.api.mcp.reaction.dto;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class McpReactionDTO {

  /**
   * LinkedHashSet keeps first-seen order and drops repeats, so ["a", "b", "a"] is stored as [a,
   * b].
   */
  private Set<String> annotations = new LinkedHashSet<>();

  /**
   * A primitive int, so an unset id reads as 0.
   */
  private int id;

  private int diagramId;

  private String name;

  private String notes;

  private String type;

  private List<Integer> reactants = new ArrayList<>();

  private List<Integer> products = new ArrayList<>();

  private List<Integer> modifiers = new ArrayList<>();

  private McpReactionDTO() {
  }

  public int getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public String getNotes() {
    return notes;
  }

  public int getDiagramId() {
    return diagramId;
  }

  /**
   * The getters return the internal collections directly rather than copies.
   */
  public Set<String> getAnnotations() {
    return annotations;
  }

  public String getType() {
    return type;
  }

  public List<Integer> getReactants() {
    return reactants;
  }

  public List<Integer> getProducts() {
    return products;
  }

  public List<Integer> getModifiers() {
    return modifiers;
  }

  public static class Builder {

    private final McpReactionDTO reactionDTO = new McpReactionDTO();

    public Builder() {
    }

    public Builder name(final String name) {
      reactionDTO.name = name;
      return this;
    }

    public Builder notes(final String notes) {
      reactionDTO.notes = notes;
      return this;
    }

    public Builder id(final int id) {
      reactionDTO.id = id;
      return this;
    }

    public Builder diagramId(final int diagramId) {
      reactionDTO.diagramId = diagramId;
      return this;
    }

    public McpReactionDTO build() {
      return reactionDTO;
    }

    /**
     * The input list is copied into a new set, which removes duplicates; a null list throws
     * NullPointerException.
     */
    public Builder annotations(final List<String> list) {
      reactionDTO.annotations = new LinkedHashSet<>(list);
      return this;
    }

    public Builder type(final String type) {
      reactionDTO.type = type;
      return this;
    }

    /**
     * Stores the given list by reference; the list from BuildMcpReactionDTOQuery comes from
     * Stream.toList() and is unmodifiable.
     */
    public Builder reactants(final List<Integer> reactants) {
      reactionDTO.reactants = reactants;
      return this;
    }

    public Builder products(final List<Integer> products) {
      reactionDTO.products = products;
      return this;
    }

    public Builder modifiers(final List<Integer> modifiers) {
      reactionDTO.modifiers = modifiers;
      return this;
    }
  }
}
