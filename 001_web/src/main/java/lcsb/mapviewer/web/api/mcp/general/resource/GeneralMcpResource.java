package lcsb.mapviewer.web.api.mcp.general.resource;

import lcsb.mapviewer.web.api.mcp.general.tool.GeneralMcpTool;

import org.springaicommunity.mcp.annotation.McpResource;
import org.springframework.stereotype.Component;

@Component
public class GeneralMcpResource {
  private final GeneralMcpTool generalMcpTool;

  public GeneralMcpResource(GeneralMcpTool generalMcpTool) {
    this.generalMcpTool = generalMcpTool;
  }

  @McpResource(uri = "minerva://about",
      name = "about_minerva",
      title = "About Minerva",
      description = "Comprehensive documentation about the Minerva MCP server using markdown format.",
      mimeType = "text/markdown")
  public String aboutMinerva() {
    // When MCP is disabled, this returns the tool's one-line disabled notice instead of the
    // documentation.
    return generalMcpTool.help();
  }
}
