/*
 * Residue kind stored as MODIFICATION_SITE in the shared modification residue table.
 */
package lcsb.mapviewer.model.map.species.field;

import jakarta.persistence.DiscriminatorValue;
import jakarta.persistence.Entity;

@Entity
@DiscriminatorValue("MODIFICATION_SITE")
public class ModificationSite extends ModificationResidue {
}
