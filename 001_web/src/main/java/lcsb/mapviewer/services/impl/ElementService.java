/*
 * Turns each element filter key and value into a Criteria condition on Element, reaching
 * species-only attributes through treat and searching collections through subqueries.
 * AbstractFilterService calls toPredicate once per value and combines the results, then calls load
 * on each element of the page.
 */
package lcsb.mapviewer.services.impl;

import jakarta.persistence.criteria.AbstractQuery;
import jakarta.persistence.criteria.CriteriaBuilder;
import jakarta.persistence.criteria.Expression;
import jakarta.persistence.criteria.Join;
import jakarta.persistence.criteria.Path;
import jakarta.persistence.criteria.Predicate;
import jakarta.persistence.criteria.Root;
import jakarta.persistence.criteria.Subquery;

import lcsb.mapviewer.model.map.MiriamData;
import lcsb.mapviewer.model.map.species.Element;
import lcsb.mapviewer.model.map.species.Species;
import lcsb.mapviewer.persist.dao.map.species.ElementProperty;

import org.hibernate.Hibernate;
import org.springframework.stereotype.Service;

/**
 * Filters the elements of diagrams by the keys of {@link ElementProperty}.
 */
@Service
public class ElementService extends AbstractFilterService<Element, ElementProperty> {

  public ElementService() {
    super(Element.class);
  }

  @Override
  protected Predicate toPredicate(final ElementProperty key, final Object value, final CriteriaBuilder cb,
                                  final AbstractQuery<?> query, final Root<Element> root) {
    // The switch has no default, so a new ElementProperty constant fails compilation here until it
    // gets a branch.
    return switch (key) {
      case PROJECT_ID -> cb.equal(root.get("modelData").get("project").get("projectId"), value);
      case MAP_ID -> cb.equal(root.get("modelData").get("id"), value);
      // root.type() compares the stored entity type, so value must be a Class, and an element of a
      // subclass does not match its parent class.
      case CLASS -> cb.equal(root.type(), value);
      case NAME -> cb.equal(root.get("name"), value);
      case COMPARTMENT_ID -> cb.equal(root.get("compartment").get("id"), value);
      case PATHWAY_ID -> cb.equal(root.get("pathway").get("id"), value);
      // treat narrows the root to Species to read complex, which the condition reaches only
      // through Species.
      case COMPLEX_ID -> cb.equal(cb.treat(root, Species.class).get("complex").get("id"), value);
      case ID -> cb.equal(root.get("id"), value);
      case HYPOTHETICAL -> {
        final Path<Boolean> hypothetical = cb.treat(root, Species.class).get("hypothetical");
        // A null flag counts as false, so a species whose flag was never set matches false and not
        // true.
        yield (Boolean) value ? cb.isTrue(hypothetical) : cb.or(cb.isFalse(hypothetical), cb.isNull(hypothetical));
      }
      // value must be a Boolean; emptiness is tested on the miriamData collection inside the
      // query.
      case HAS_ANNOTATIONS -> (Boolean) value ? cb.isNotEmpty(root.get("miriamData")) : cb.isEmpty(root.get("miriamData"));
      case ANNOTATION -> {
        // value must be a MiriamData whose accession is not null, since it is read with isEmpty.
        final MiriamData annotation = (MiriamData) value;
        // A subquery instead of a join on the root keeps each element once, even when two of its
        // annotations match.
        final Subquery<Integer> annotated = query.subquery(Integer.class);
        final Join<Element, MiriamData> miriamData = annotated.from(Element.class).join("miriamData");
        Predicate matches = cb.equal(miriamData.get("dataType"), annotation.getDataType());
        // An empty accession leaves only the type test, so any accession of that type matches.
        if (!annotation.getAccession().isEmpty()) {
          matches = cb.and(matches, cb.equal(miriamData.get("accession"), annotation.getAccession()));
        }
        yield root.get("id").in(annotated.select(miriamData.getParent().get("id")).where(matches));
      }
      case TEXT -> {
        // Lowercases the text and escapes backslash first, so the backslashes added for % and _
        // are not doubled; "50%_a" becomes "%50\%\_a%".
        final String pattern = "%" + ((String) value).toLowerCase()
            .replace("\\", "\\\\").replace("%", "\\%").replace("_", "\\_") + "%";
        // Synonyms are searched in a subquery, so an element with several matching synonyms still
        // appears once.
        final Subquery<Integer> bySynonym = query.subquery(Integer.class);
        final Root<Element> named = bySynonym.from(Element.class);
        bySynonym.select(named.get("id")).where(contains(cb, named.join("synonyms"), pattern));
        yield cb.or(contains(cb, root.get("name"), pattern), contains(cb, root.get("symbol"), pattern),
            contains(cb, root.get("fullName"), pattern), root.get("id").in(bySynonym));
      }
    };
  }

  /**
   * Lowercases the column to match the lowercased pattern; the backslash is the escape character
   * the TEXT pattern relies on.
   */
  private Predicate contains(final CriteriaBuilder cb, final Expression<String> text, final String pattern) {
    return cb.like(cb.lower(text), pattern, '\\');
  }

  /**
   * Initializes these collections while getAll's transaction is open, so callers can read them
   * after it ends; modification residues are read only from Species.
   */
  @Override
  protected void load(final Element element) {
    Hibernate.initialize(element.getSynonyms());
    Hibernate.initialize(element.getFormerSymbols());
    Hibernate.initialize(element.getMiriamData());
    if (element instanceof Species species) {
      Hibernate.initialize(species.getModificationResidues());
    }
  }
}
