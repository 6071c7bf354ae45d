/*
 * Base of the participant roles, all kept in one reaction_node table; each row links one reaction
 * to one element, and GraphDao reads its element_id, reaction_id and discriminator.
 */
package lcsb.mapviewer.model.map.reaction;

import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Inheritance;
import jakarta.persistence.InheritanceType;
import jakarta.persistence.ManyToOne;

import lcsb.mapviewer.model.map.species.Element;

/**
 * One participant of a reaction: an element in a role. The discriminator value is the role.
 */
@Entity
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
public abstract class ReactionNode {

  @Id
  @GeneratedValue(strategy = GenerationType.IDENTITY)
  private int id;

  /**
   * Owning side of Reaction.nodes, loaded lazily.
   */
  @ManyToOne(fetch = FetchType.LAZY)
  private Reaction reaction;

  @ManyToOne
  private Element element;

  public Element getElement() {
    return element;
  }
}
