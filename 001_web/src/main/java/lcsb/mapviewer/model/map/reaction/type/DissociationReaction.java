/*
 * Reaction type stored as DISSOCIATION in the reaction discriminator; GraphDao returns it as
 * reaction_type.
 */
package lcsb.mapviewer.model.map.reaction.type;

import jakarta.persistence.DiscriminatorValue;
import jakarta.persistence.Entity;

import lcsb.mapviewer.model.map.reaction.Reaction;

@Entity
@DiscriminatorValue("DISSOCIATION")
public class DissociationReaction extends Reaction {
}
