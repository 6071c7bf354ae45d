/*
 * Reactant role stored as REACTANT_NODE; Reaction.getReactants picks nodes of this class.
 */
package lcsb.mapviewer.model.map.reaction;

import jakarta.persistence.DiscriminatorValue;
import jakarta.persistence.Entity;

@Entity
@DiscriminatorValue("REACTANT_NODE")
public class Reactant extends ReactionNode {
}
