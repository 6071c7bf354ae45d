/*
 * Base of everything drawn on a diagram except reactions, carrying the naming, annotation and
 * placement data that species and compartments share. ElementUtils finds its concrete subclasses
 * on the class path, and GraphDao reads this table by discriminator and model_data_id.
 */
package lcsb.mapviewer.model.map.species;

import jakarta.persistence.Column;
import jakarta.persistence.ElementCollection;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Inheritance;
import jakarta.persistence.InheritanceType;
import jakarta.persistence.ManyToMany;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.OrderBy;

import java.util.ArrayList;
import java.util.List;

import lcsb.mapviewer.model.map.MiriamData;
import lcsb.mapviewer.model.map.compartment.Compartment;
import lcsb.mapviewer.model.map.compartment.PathwayCompartment;
import lcsb.mapviewer.model.map.model.ModelData;

/**
 * Anything drawn on a diagram that is not a reaction: species, compartments and pathways. All kinds
 * share one table; the discriminator column tells the kind.
 */
@Entity
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
public abstract class Element {

  @Id
  @GeneratedValue(strategy = GenerationType.IDENTITY)
  private int id;

  private String name;

  @Column(columnDefinition = "TEXT")
  private String notes;

  private String symbol;

  private String fullName;

  /**
   * Stored in its own collection table, one row per synonym, owned by this element.
   */
  @ElementCollection
  private List<String> synonyms = new ArrayList<>();

  /**
   * Kept like synonyms, in a separate collection table.
   */
  @ElementCollection
  private List<String> formerSymbols = new ArrayList<>();

  /**
   * Many-to-many, so an annotation row may be shared with other elements and reactions; loaded in
   * id order.
   */
  @ManyToMany
  @OrderBy("id")
  private List<MiriamData> miriamData = new ArrayList<>();

  /**
   * The diagram the element is drawn on; GraphDao keeps only elements whose diagram is in scope.
   */
  @ManyToOne
  private ModelData modelData;

  @ManyToOne
  private Compartment compartment;

  /**
   * Held apart from compartment, so an element can reference both an enclosing compartment and a
   * pathway.
   */
  @ManyToOne
  private PathwayCompartment pathway;

  /**
   * The diagram this element points to, if any.
   */
  @ManyToOne
  private ModelData submodel;

  public int getId() {
    return id;
  }

  public String getName() {
    return name;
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

  public List<String> getSynonyms() {
    return synonyms;
  }

  public List<String> getFormerSymbols() {
    return formerSymbols;
  }

  public List<MiriamData> getMiriamData() {
    return miriamData;
  }

  public ModelData getModelData() {
    return modelData;
  }

  public Compartment getCompartment() {
    return compartment;
  }

  public PathwayCompartment getPathway() {
    return pathway;
  }

  public ModelData getSubmodel() {
    return submodel;
  }
}
