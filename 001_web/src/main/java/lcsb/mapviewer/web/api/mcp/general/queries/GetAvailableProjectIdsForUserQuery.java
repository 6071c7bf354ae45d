/*
 * Lists the ids of the projects the current caller may read. The login comes from Spring
 * Security's context, with the anonymous account as a fallback. Admins get every project id from
 * ProjectService. Other users get only the object ids of their READ_PROJECT privileges.
 */
package lcsb.mapviewer.web.api.mcp.general.queries;

import java.util.ArrayList;
import java.util.List;

import lcsb.mapviewer.model.Project;
import lcsb.mapviewer.model.security.Privilege;
import lcsb.mapviewer.model.security.PrivilegeType;
import lcsb.mapviewer.model.user.User;
import lcsb.mapviewer.services.impl.ProjectService;
import lcsb.mapviewer.services.interfaces.IUserService;

import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Component;

@Component
public class GetAvailableProjectIdsForUserQuery {
  private final IUserService userService;
  private final ProjectService projectService;

  public GetAvailableProjectIdsForUserQuery(IUserService userService, ProjectService projectService) {
    this.userService = userService;
    this.projectService = projectService;
  }

  public List<String> execute() {
    final Authentication authentication = SecurityContextHolder.getContext().getAuthentication();
    final User user;
    // A missing authentication or a missing name falls back to the account with login "anonymous",
    // so unauthenticated calls still get that account's readable projects.
    if (authentication != null && authentication.getName() != null) {
      user = userService.getUserByLogin(authentication.getName(), true);
    } else {
      user = userService.getUserByLogin("anonymous", true);
    }

    // contains() compares with Privilege.equals against a privilege built from the IS_ADMIN type
    // alone.
    if (!user.getPrivileges().contains(new Privilege(PrivilegeType.IS_ADMIN))) {
      final List<String> projectIds = new ArrayList<>();
      for (final Privilege privilege : user.getPrivileges()) {
        if (privilege.getType() == PrivilegeType.READ_PROJECT) {
          projectIds.add(privilege.getObjectId());
        }
      }
      return projectIds;
    } else {
      return projectService.getAllProjects().stream()
          .map(Project::getProjectId)
          .toList();
    }
  }
}
