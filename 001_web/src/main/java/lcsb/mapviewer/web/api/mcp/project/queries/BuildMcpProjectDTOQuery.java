/*
 * Converts a Project entity into an McpProjectDTO. GetIdentifiersUriQuery turns the disease and
 * organism annotations into identifier URIs, and the creation date is rendered as local-time text.
 */
package lcsb.mapviewer.web.api.mcp.project.queries;

import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

import lcsb.mapviewer.model.Project;
import lcsb.mapviewer.model.map.model.ModelData;
import lcsb.mapviewer.web.api.mcp.project.dto.McpProjectDTO;

import org.springframework.stereotype.Component;

@Component
public class BuildMcpProjectDTOQuery {

  /**
   * Formats in the JVM's default time zone: 12:00:00 UTC on a host at UTC+2 prints as "14:00:00".
   * DateTimeFormatter is immutable, so this one field serves every call.
   */
  private final DateTimeFormatter dateFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneId.systemDefault());

  private final GetIdentifiersUriQuery getIdentifiersUriQuery;

  public BuildMcpProjectDTOQuery(final GetIdentifiersUriQuery getIdentifiersUriQuery) {
    this.getIdentifiersUriQuery = getIdentifiersUriQuery;
  }

  public McpProjectDTO execute(final Project project) {
    // The top model data may be absent, and then topDiagramId is set to null rather than
    // dereferenced.
    final ModelData topModelData = project.getTopModelData();
    return new McpProjectDTO.Builder()
        .projectId(project.getProjectId())
        .name(project.getName())
        .diseaseId(getIdentifiersUriQuery.execute(project.getDisease()))
        .organismId(getIdentifiersUriQuery.execute(project.getOrganism()))
        .createdAt(dateFormat.format(project.getCreationDate().toInstant()))
        .topDiagramId(topModelData != null ? topModelData.getId() : null)
        .version(project.getVersion())
        .build();
  }
}
