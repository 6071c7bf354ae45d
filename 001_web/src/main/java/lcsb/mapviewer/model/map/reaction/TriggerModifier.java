/*
 * Modifier role stored as TRIGGER_MODIFIER; GraphDao treats it like any non-product participant.
 */
package lcsb.mapviewer.model.map.reaction;

import jakarta.persistence.DiscriminatorValue;
import jakarta.persistence.Entity;

@Entity
@DiscriminatorValue("TRIGGER_MODIFIER")
public class TriggerModifier extends Modifier {
}
