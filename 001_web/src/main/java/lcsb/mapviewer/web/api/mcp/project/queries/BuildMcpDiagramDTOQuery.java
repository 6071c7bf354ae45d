/*
 * Copies a ModelData's id, name and notes into an McpDiagramDTO; DiagramsMcpTool maps every
 * diagram of a project through it.
 */
package lcsb.mapviewer.web.api.mcp.project.queries;

import lcsb.mapviewer.model.map.model.ModelData;
import lcsb.mapviewer.web.api.mcp.project.dto.McpDiagramDTO;

import org.springframework.stereotype.Component;

@Component
public class BuildMcpDiagramDTOQuery {

  public McpDiagramDTO execute(final ModelData diagram) {
    return new McpDiagramDTO.Builder()
        .id(diagram.getId())
        .name(diagram.getName())
        .notes(diagram.getNotes())
        .build();
  }
}
