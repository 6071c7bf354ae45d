/*
 * Residue kind stored as PROTEIN_BINDING_DOMAIN in the shared modification residue table.
 */
package lcsb.mapviewer.model.map.species.field;

import jakarta.persistence.DiscriminatorValue;
import jakarta.persistence.Entity;

@Entity
@DiscriminatorValue("PROTEIN_BINDING_DOMAIN")
public class ProteinBindingDomain extends ModificationResidue {
}
