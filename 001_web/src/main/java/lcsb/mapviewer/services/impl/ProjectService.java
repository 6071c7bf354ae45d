/*
 * Lists projects through AbstractFilterService's filtered, id-ordered query, with the project id
 * as the only condition, and loads each project's models for use after the transaction.
 */
package lcsb.mapviewer.services.impl;

import jakarta.persistence.criteria.AbstractQuery;
import jakarta.persistence.criteria.CriteriaBuilder;
import jakarta.persistence.criteria.Predicate;
import jakarta.persistence.criteria.Root;

import java.util.HashMap;
import java.util.List;

import lcsb.mapviewer.model.Project;
import lcsb.mapviewer.persist.dao.ProjectProperty;
import lcsb.mapviewer.services.interfaces.IProjectService;

import org.hibernate.Hibernate;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class ProjectService extends AbstractFilterService<Project, ProjectProperty> implements IProjectService {

  public ProjectService() {
    super(Project.class);
  }

  @Transactional(readOnly = true)
  public List<Project> getAllProjects() {
    // An empty filter is an AND of no conditions, so every project matches, and unpaged returns
    // them all in one list.
    return getAll(new HashMap<>(), Pageable.unpaged()).getContent();
  }

  /**
   * PROJECT_ID is the only key.
   */
  @Override
  protected Predicate toPredicate(final ProjectProperty key, final Object value, final CriteriaBuilder cb,
                                  final AbstractQuery<?> query, final Root<Project> root) {
    // The key is ignored, so any ProjectProperty constant filters on projectId.
    return cb.equal(root.get("projectId"), value);
  }

  @Override
  protected void load(final Project project) {
    // The models are loaded inside the transaction so callers can walk them afterwards.
    Hibernate.initialize(project.getModels());
  }
}
