/*
 * Generic modifier role; its subclasses inherit it, so getModifiers returns all of them.
 */
package lcsb.mapviewer.model.map.reaction;

import jakarta.persistence.DiscriminatorValue;
import jakarta.persistence.Entity;

@Entity
@DiscriminatorValue("MODIFIER_NODE")
public class Modifier extends ReactionNode {
}
