/*
 * Residue kind stored as STRUCTURAL_STATE in the shared modification residue table.
 */
package lcsb.mapviewer.model.map.species.field;

import jakarta.persistence.DiscriminatorValue;
import jakarta.persistence.Entity;

@Entity
@DiscriminatorValue("STRUCTURAL_STATE")
public class StructuralState extends ModificationResidue {
}
