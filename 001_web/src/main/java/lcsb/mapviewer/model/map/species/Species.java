/*
 * Abstract base of the entity kinds that take part in reactions; it adds a hypothetical flag,
 * complex membership, a multimer count and modification residues to Element, and GraphDao counts
 * its concrete subclasses as species.
 */
package lcsb.mapviewer.model.map.species;

import jakarta.persistence.Entity;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.OneToMany;
import jakarta.persistence.OrderBy;

import java.util.ArrayList;
import java.util.List;

import lcsb.mapviewer.model.map.species.field.ModificationResidue;

/**
 * A molecule, gene, phenotype or other entity that can take part in reactions.
 */
@Entity
public abstract class Species extends Element {

  /**
   * Boxed, so null means not set, which is distinct from false.
   */
  private Boolean hypothetical;

  /**
   * The complex this species is a direct member of, if any.
   */
  @ManyToOne
  private Complex complex;

  /**
   * How many copies form this species; 1 when it is no multimer.
   */
  private int multimerValue = 1;

  /**
   * Inverse of ModificationResidue.species, which holds the foreign key; read in id order.
   */
  @OneToMany(mappedBy = "species")
  @OrderBy("id")
  private List<ModificationResidue> modificationResidues = new ArrayList<>();

  public Boolean getHypothetical() {
    return hypothetical;
  }

  public Complex getComplex() {
    return complex;
  }

  public int getMultimerValue() {
    return multimerValue;
  }

  public List<ModificationResidue> getModificationResidues() {
    return modificationResidues;
  }
}
