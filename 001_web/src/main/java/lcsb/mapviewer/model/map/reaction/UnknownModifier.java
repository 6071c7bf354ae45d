/*
 * Modifier role stored as UNKNOWN_MODIFIER, still returned by Reaction.getModifiers.
 */
package lcsb.mapviewer.model.map.reaction;

import jakarta.persistence.DiscriminatorValue;
import jakarta.persistence.Entity;

@Entity
@DiscriminatorValue("UNKNOWN_MODIFIER")
public class UnknownModifier extends Modifier {
}
