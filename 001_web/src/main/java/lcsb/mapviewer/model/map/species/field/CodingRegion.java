/*
 * Residue kind stored as CODING_REGION in the shared modification residue table.
 */
package lcsb.mapviewer.model.map.species.field;

import jakarta.persistence.DiscriminatorValue;
import jakarta.persistence.Entity;

@Entity
@DiscriminatorValue("CODING_REGION")
public class CodingRegion extends ModificationResidue {
}
