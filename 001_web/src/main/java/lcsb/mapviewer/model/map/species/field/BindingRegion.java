/*
 * Residue kind stored as BINDING_REGION in the shared modification residue table.
 */
package lcsb.mapviewer.model.map.species.field;

import jakarta.persistence.DiscriminatorValue;
import jakarta.persistence.Entity;

@Entity
@DiscriminatorValue("BINDING_REGION")
public class BindingRegion extends ModificationResidue {
}
