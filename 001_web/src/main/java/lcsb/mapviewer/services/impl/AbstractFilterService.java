/*
 * Builds JPA Criteria queries from a key-to-values filter map and returns one id-ordered page of
 * matching entities plus the total. getAll and count both build their condition with the private
 * toPredicate, so the page and its total always use the same condition. That method asks the
 * subclass for one condition per value, ORs the values of each key and ANDs the keys together.
 * After the page is read, load lets a subclass initialize lazy collections while the read-only
 * transaction is still open.
 */
package lcsb.mapviewer.services.impl;

import jakarta.persistence.EntityManager;
import jakarta.persistence.PersistenceContext;
import jakarta.persistence.TypedQuery;
import jakarta.persistence.criteria.AbstractQuery;
import jakarta.persistence.criteria.CriteriaBuilder;
import jakarta.persistence.criteria.CriteriaQuery;
import jakarta.persistence.criteria.Predicate;
import jakarta.persistence.criteria.Root;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.support.PageableExecutionUtils;
import org.springframework.transaction.annotation.Transactional;

/**
 * Reads pages of entities that match a filter. Each filter key holds a collection of values: an
 * entity matches a key when it matches any of the values (so an empty collection matches nothing),
 * and the filter when it matches every key.
 */
public abstract class AbstractFilterService<T, P> {

  /**
   * Injected by the JPA container, so queries work only on instances the container creates, such
   * as Spring beans.
   */
  @PersistenceContext
  private EntityManager entityManager;

  private final Class<T> entityClass;

  protected AbstractFilterService(final Class<T> entityClass) {
    this.entityClass = entityClass;
  }

  /**
   * Returns the matching entities ordered by id, with what callers read outside a transaction
   * loaded.
   */
  @Transactional(readOnly = true)
  public Page<T> getAll(final Map<P, Object> filter, final Pageable pageable) {
    final CriteriaBuilder cb = entityManager.getCriteriaBuilder();
    final CriteriaQuery<T> query = cb.createQuery(entityClass);
    final Root<T> root = query.from(entityClass);
    // Ordering by id keeps page boundaries stable between requests; the entity must have an
    // attribute named id.
    query.where(toPredicate(filter, cb, query, root)).orderBy(cb.asc(root.get("id")));
    final TypedQuery<T> typedQuery = entityManager.createQuery(query);
    // An unpaged request sets no limits and returns every match.
    if (pageable.isPaged()) {
      // Page 2 of size 20 starts at offset 40 and reads at most 20 rows.
      typedQuery.setFirstResult((int) pageable.getOffset()).setMaxResults(pageable.getPageSize());
    }
    final List<T> content = typedQuery.getResultList();
    // Runs inside the transaction, so lazy parts are loaded before the persistence context closes.
    content.forEach(this::load);
    // The count query runs only when the total can't be inferred from the page; a first page of
    // size 20 holding 7 rows already gives a total of 7.
    return PageableExecutionUtils.getPage(content, pageable, () -> count(filter));
  }

  private long count(final Map<P, Object> filter) {
    final CriteriaBuilder cb = entityManager.getCriteriaBuilder();
    final CriteriaQuery<Long> query = cb.createQuery(Long.class);
    final Root<T> root = query.from(entityClass);
    query.select(cb.count(root)).where(toPredicate(filter, cb, query, root));
    return entityManager.createQuery(query).getSingleResult();
  }

  private Predicate toPredicate(final Map<P, Object> filter, final CriteriaBuilder cb, final AbstractQuery<?> query,
                                final Root<T> root) {
    // An empty map gives an AND of nothing, which matches every entity, while an empty value
    // collection gives an OR of nothing, which matches none; every value must be a Collection or
    // the cast throws. For example {MAP_ID: [1, 2], NAME: ["A"]} becomes (map 1 OR map 2) AND name
    // "A".
    return cb.and(filter.entrySet().stream()
        .map(entry -> cb.or(((Collection<?>) entry.getValue()).stream()
            .map(value -> toPredicate(entry.getKey(), value, cb, query, root))
            .toArray(Predicate[]::new)))
        .toArray(Predicate[]::new));
  }

  /**
   * The condition that an entity matches one value of one filter key.
   */
  protected abstract Predicate toPredicate(P key, Object value, CriteriaBuilder cb, AbstractQuery<?> query, Root<T> root);

  /**
   * Loads the lazy parts of an entity that callers read after the transaction.
   */
  protected void load(final T entity) {
  }
}
