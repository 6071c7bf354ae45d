package lcsb.mapviewer.services.interfaces;

import java.util.Map;

import lcsb.mapviewer.model.Project;
import lcsb.mapviewer.persist.dao.ProjectProperty;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;

/**
 * Paged project queries; the filter maps each ProjectProperty to a collection of values, any one
 * of which may match, and every key in the map must match.
 */
public interface IProjectService {

  /**
   * Returns a page of the projects that match the filter, ordered by id.
   */
  Page<Project> getAll(Map<ProjectProperty, Object> filter, Pageable pageable);
}
