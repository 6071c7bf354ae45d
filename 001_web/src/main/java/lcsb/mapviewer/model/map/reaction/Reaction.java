/*
 * Base of the reaction types, all stored in one reaction table whose discriminator column holds
 * the concrete subclass's value. Participants live in nodes, and the three role getters filter
 * that one list by node class.
 */
package lcsb.mapviewer.model.map.reaction;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Inheritance;
import jakarta.persistence.InheritanceType;
import jakarta.persistence.ManyToMany;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.OneToMany;
import jakarta.persistence.OrderBy;

import java.util.ArrayList;
import java.util.List;

import lcsb.mapviewer.model.map.MiriamData;
import lcsb.mapviewer.model.map.model.ModelData;

/**
 * A reaction of a diagram. The subclass tells its type; its participants are kept in the order
 * they were added.
 */
@Entity
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
public abstract class Reaction {

  @Id
  @GeneratedValue(strategy = GenerationType.IDENTITY)
  private int id;

  private String name;

  @Column(columnDefinition = "TEXT")
  private String notes;

  @ManyToOne
  private ModelData modelData;

  /**
   * Many-to-many, so one annotation row can be shared with other reactions and elements; read in
   * id order.
   */
  @ManyToMany
  @OrderBy("id")
  private List<MiriamData> miriamData = new ArrayList<>();

  /**
   * Inverse of ReactionNode.reaction, which holds the foreign key; sorted by node id when loaded.
   */
  @OneToMany(mappedBy = "reaction")
  @OrderBy("id")
  private List<ReactionNode> nodes = new ArrayList<>();

  public int getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public String getNotes() {
    return notes;
  }

  public ModelData getModelData() {
    return modelData;
  }

  public List<MiriamData> getMiriamData() {
    return miriamData;
  }

  public List<ReactionNode> getNodes() {
    return nodes;
  }

  /**
   * Builds a new unmodifiable list on each call, so changes must go through nodes.
   */
  public List<Reactant> getReactants() {
    return nodes.stream().filter(Reactant.class::isInstance).map(Reactant.class::cast).toList();
  }

  public List<Product> getProducts() {
    return nodes.stream().filter(Product.class::isInstance).map(Product.class::cast).toList();
  }

  /**
   * Includes every Modifier subclass, such as CatalysisModifier, because the filter tests
   * instanceof.
   */
  public List<Modifier> getModifiers() {
    return nodes.stream().filter(Modifier.class::isInstance).map(Modifier.class::cast).toList();
  }
}
