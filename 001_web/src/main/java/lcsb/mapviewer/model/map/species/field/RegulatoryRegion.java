/*
 * Residue kind stored as REGULATORY_REGION in the shared modification residue table.
 */
package lcsb.mapviewer.model.map.species.field;

import jakarta.persistence.DiscriminatorValue;
import jakarta.persistence.Entity;

@Entity
@DiscriminatorValue("REGULATORY_REGION")
public class RegulatoryRegion extends ModificationResidue {
}
