/*
 * Residue kind stored as TRANSCRIPTION_SITE in the shared modification residue table.
 */
package lcsb.mapviewer.model.map.species.field;

import jakarta.persistence.DiscriminatorValue;
import jakarta.persistence.Entity;

@Entity
@DiscriminatorValue("TRANSCRIPTION_SITE")
public class TranscriptionSite extends ModificationResidue {
}
