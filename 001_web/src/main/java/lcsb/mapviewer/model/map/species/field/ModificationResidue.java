/*
 * Abstract base of species state features, all kept in one table whose discriminator tells the
 * kind; each row holds a text value and its owning species.
 */
package lcsb.mapviewer.model.map.species.field;

import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Inheritance;
import jakarta.persistence.InheritanceType;
import jakarta.persistence.ManyToOne;

import lcsb.mapviewer.model.map.species.Species;

/**
 * A state modifier of a species, such as a phosphorylated residue; the subclass tells its type.
 */
@Entity
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
public abstract class ModificationResidue {

  @Id
  @GeneratedValue(strategy = GenerationType.IDENTITY)
  private int id;

  /**
   * Free text; no format is checked here.
   */
  private String value;

  /**
   * Owning side of Species.modificationResidues, loaded lazily.
   */
  @ManyToOne(fetch = FetchType.LAZY)
  private Species species;

  public int getId() {
    return id;
  }

  public String getValue() {
    return value;
  }
}
