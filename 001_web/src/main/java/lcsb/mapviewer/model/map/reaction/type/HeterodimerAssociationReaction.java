/*
 * Reaction type stored as HETERODIMER_ASSOCIATION in the reaction discriminator; GraphDao returns
 * it as reaction_type.
 */
package lcsb.mapviewer.model.map.reaction.type;

import jakarta.persistence.DiscriminatorValue;
import jakarta.persistence.Entity;

import lcsb.mapviewer.model.map.reaction.Reaction;

@Entity
@DiscriminatorValue("HETERODIMER_ASSOCIATION")
public class HeterodimerAssociationReaction extends Reaction {
}
