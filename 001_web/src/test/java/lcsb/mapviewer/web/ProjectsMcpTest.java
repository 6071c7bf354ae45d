/*
 * Checks the project and diagram listing tools under the three test accounts. It also checks that
 * building the project DTO from many threads at once keeps each project's own creation date. That
 * test loads the projects once through the service and then calls BuildMcpProjectDTOQuery
 * directly, without going through MCP.
 */
package lcsb.mapviewer.web;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import lcsb.mapviewer.model.Project;
import lcsb.mapviewer.services.interfaces.IProjectService;
import lcsb.mapviewer.web.api.mcp.project.queries.BuildMcpProjectDTOQuery;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Pageable;

class ProjectsMcpTest extends McpTestBase {

  @Autowired
  private IProjectService projectService;

  @Autowired
  private BuildMcpProjectDTOQuery buildMcpProjectDTOQuery;

  @Test
  void projectsListShowsOnlyReadableProjects() {
    // With no credentials only p1 is visible, and its fields are checked one by one.
    final JsonNode projects = call("projects_list", Map.of());
    assertEquals(1, projects.size());
    final JsonNode project = projects.get(0);
    assertEquals("p1", project.get("projectId").asText());
    assertEquals("Project one", project.get("name").asText());
    assertEquals("1.0", project.get("version").asText());
    assertEquals("mesh:D010300", project.get("diseaseId").asText());
    assertEquals("taxonomy:9606", project.get("organismId").asText());
    assertEquals("2024-05-06 07:08:09", project.get("createdAt").asText());
    assertEquals(1, project.get("topDiagramId").asInt());

    // admin sees both projects, while writer, which may write p1 but not read it, sees none.
    assertEquals(2, callAs("admin:secret", "projects_list", Map.of()).size());
    assertEquals(0, callAs("writer:secret", "projects_list", Map.of()).size());
  }

  @Test
  void diagramsListShowsTheDiagramsOfAReadableProject() {
    final JsonNode diagrams = call("diagrams_list", Map.of("projectId", "p1"));
    assertEquals(List.of(1, 2), ids(diagrams));
    assertEquals("Main", diagrams.get(0).get("name").asText());
    assertEquals("Detail diagram", diagrams.get(1).get("notes").asText());

    // An unknown project and an unreadable one both give an empty list, so a caller cannot tell
    // them apart.
    assertEquals(0, call("diagrams_list", Map.of("projectId", "unknown")).size());
    assertEquals(0, call("diagrams_list", Map.of("projectId", "p2")).size());
    assertEquals(List.of(3), ids(callAs("admin:secret", "diagrams_list", Map.of("projectId", "p2"))));
  }

  @Test
  void concurrentProjectListsKeepEachCreationDate() throws Exception {
    final List<Project> projects = projectService.getAll(Map.of(), Pageable.unpaged()).getContent();
    final ExecutorService executor = Executors.newFixedThreadPool(8);
    try {
      final List<Future<Set<String>>> dates = new ArrayList<>();
      // Eight tasks each build the DTO for every project 2000 times, collecting each createdAt
      // they see. Any value other than the two known dates, or a missing one, fails the assertion.
      for (int i = 0; i < 8; i++) {
        dates.add(executor.submit(() -> {
          final Set<String> seen = new HashSet<>();
          for (int j = 0; j < 2000; j++) {
            projects.forEach(project -> seen.add(buildMcpProjectDTOQuery.execute(project).getCreatedAt()));
          }
          return seen;
        }));
      }
      for (final Future<Set<String>> seen : dates) {
        // seen.get waits for the task and rethrows any failure inside it, wrapped in
        // ExecutionException.
        assertEquals(Set.of("2024-05-06 07:08:09", "2025-01-02 03:04:05"), seen.get());
      }
    } finally {
      // shutdownNow stops the pool even when an assertion fails partway.
      executor.shutdownNow();
    }
  }
}
