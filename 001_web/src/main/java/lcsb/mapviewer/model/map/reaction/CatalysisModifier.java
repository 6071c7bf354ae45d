/*
 * Modifier role stored as CATALYSIS_MODIFIER; Reaction.getModifiers includes it as a Modifier
 * subclass.
 */
package lcsb.mapviewer.model.map.reaction;

import jakarta.persistence.DiscriminatorValue;
import jakarta.persistence.Entity;

@Entity
@DiscriminatorValue("CATALYSIS_MODIFIER")
public class CatalysisModifier extends Modifier {
}
