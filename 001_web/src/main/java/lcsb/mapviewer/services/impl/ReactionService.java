/*
 * Converts each reaction filter key and value into a Criteria condition on Reaction, which
 * AbstractFilterService uses for both the page and its count, and loads annotations and
 * participant nodes before the transaction ends.
 */
package lcsb.mapviewer.services.impl;

import jakarta.persistence.criteria.AbstractQuery;
import jakarta.persistence.criteria.CriteriaBuilder;
import jakarta.persistence.criteria.Predicate;
import jakarta.persistence.criteria.Root;
import jakarta.persistence.criteria.Subquery;

import lcsb.mapviewer.model.map.reaction.Reaction;
import lcsb.mapviewer.model.map.reaction.ReactionNode;
import lcsb.mapviewer.persist.dao.map.ReactionProperty;

import org.hibernate.Hibernate;
import org.springframework.stereotype.Service;

/**
 * Filters the reactions of diagrams by the keys of {@link ReactionProperty}.
 */
@Service
public class ReactionService extends AbstractFilterService<Reaction, ReactionProperty> {

  public ReactionService() {
    super(Reaction.class);
  }

  @Override
  protected Predicate toPredicate(final ReactionProperty key, final Object value, final CriteriaBuilder cb,
                                  final AbstractQuery<?> query, final Root<Reaction> root) {
    // The switch has no default, so adding a ReactionProperty constant requires a new branch here
    // before the code compiles.
    return switch (key) {
      case PROJECT_ID -> cb.equal(root.get("modelData").get("project").get("projectId"), value);
      case MAP_ID -> cb.equal(root.get("modelData").get("id"), value);
      // value must be a Class; only reactions stored with exactly that type match.
      case CLASS -> cb.equal(root.type(), value);
      case ID -> cb.equal(root.get("id"), value);
      case ELEMENT_ID -> {
        // Participation is looked up through ReactionNode rows: the subquery collects ids of
        // reactions whose nodes point at the element, and IN keeps a reaction once even when the
        // element fills several of its nodes, such as reactant and modifier.
        final Subquery<Integer> involving = query.subquery(Integer.class);
        final Root<ReactionNode> node = involving.from(ReactionNode.class);
        involving.select(node.get("reaction").get("id")).where(cb.equal(node.get("element").get("id"), value));
        yield root.get("id").in(involving);
      }
    };
  }

  /**
   * Annotations and nodes are initialized in the transaction, so a reaction's participants stay
   * readable after it closes.
   */
  @Override
  protected void load(final Reaction reaction) {
    Hibernate.initialize(reaction.getMiriamData());
    Hibernate.initialize(reaction.getNodes());
  }
}
