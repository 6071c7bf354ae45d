/*
 * Residue kind stored as RESIDUE in the shared modification residue table.
 */
package lcsb.mapviewer.model.map.species.field;

import jakarta.persistence.DiscriminatorValue;
import jakarta.persistence.Entity;

@Entity
@DiscriminatorValue("RESIDUE")
public class Residue extends ModificationResidue {
}
