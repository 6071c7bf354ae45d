/*
 * Modifier role stored as INHIBITION_MODIFIER; GraphDao counts it as a non-product participant.
 */
package lcsb.mapviewer.model.map.reaction;

import jakarta.persistence.DiscriminatorValue;
import jakarta.persistence.Entity;

@Entity
@DiscriminatorValue("INHIBITION_MODIFIER")
public class InhibitionModifier extends Modifier {
}
