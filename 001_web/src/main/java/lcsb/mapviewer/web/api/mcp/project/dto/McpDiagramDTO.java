/*
 * Holds a diagram's id, name and notes for MCP clients; BuildMcpDiagramDTOQuery fills it through
 * the Builder from a ModelData.
 */
package lcsb.mapviewer.web.api.mcp.project.dto;

/**
 * Diagram view for MCP clients. Instances come only from Builder.
 */
public class McpDiagramDTO {

  private int id;

  private String name;

  private String notes;

  private McpDiagramDTO() {
  }

  public int getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public String getNotes() {
    return notes;
  }

  public static class Builder {

    /**
     * One DTO per builder: build returns that same object each time, and fields never set stay 0
     * or null.
     */
    private final McpDiagramDTO diagramDTO = new McpDiagramDTO();

    public Builder() {
    }

    public Builder id(final int id) {
      diagramDTO.id = id;
      return this;
    }

    public Builder name(final String name) {
      diagramDTO.name = name;
      return this;
    }

    public Builder notes(final String notes) {
      diagramDTO.notes = notes;
      return this;
    }

    public McpDiagramDTO build() {
      return diagramDTO;
    }
  }
}
