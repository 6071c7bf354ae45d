/*
 * Persistent annotation pairing a database type with an accession; Element and Reaction link to
 * these rows many-to-many.
 */
package lcsb.mapviewer.model.map;

import jakarta.persistence.Entity;
import jakarta.persistence.EnumType;
import jakarta.persistence.Enumerated;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;

/**
 * An annotation: an accession in one of the databases of {@link MiriamType}.
 */
@Entity
public class MiriamData {

  @Id
  @GeneratedValue(strategy = GenerationType.IDENTITY)
  private int id;

  /**
   * Stored as the enum constant's name, so renaming a MiriamType constant breaks rows already
   * saved.
   */
  @Enumerated(EnumType.STRING)
  private MiriamType dataType;

  private String accession;

  /**
   * Needed by JPA to build instances when loading.
   */
  protected MiriamData() {
  }

  public MiriamData(final MiriamType dataType, final String accession) {
    this.dataType = dataType;
    this.accession = accession;
  }

  public MiriamType getDataType() {
    return dataType;
  }

  public String getAccession() {
    return accession;
  }
}
