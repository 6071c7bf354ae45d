/*
 * Serves the server_status MCP tool, which returns whether MCP is enabled together with the
 * version string from GetMcpVersionQuery.
 */
package lcsb.mapviewer.web.api.mcp.general.tool;

import lcsb.mapviewer.web.api.mcp.config.McpSecurityHelper;
import lcsb.mapviewer.web.api.mcp.general.dto.McpServerStatusDTO;
import lcsb.mapviewer.web.api.mcp.general.queries.GetMcpVersionQuery;

import org.springaicommunity.mcp.annotation.McpTool;
import org.springframework.stereotype.Component;

@Component
public class ServerStatusMcpTool {
  /**
   * Shared by the tool title and the annotation title so the two stay the same.
   */
  static final String SERVER_STATUS_TITLE = "Server status";

  private final McpSecurityHelper mcpSecurityHelper;
  private final GetMcpVersionQuery getMcpVersionQuery;

  public ServerStatusMcpTool(
      McpSecurityHelper mcpSecurityHelper,
      GetMcpVersionQuery getMcpVersionQuery) {
    this.mcpSecurityHelper = mcpSecurityHelper;
    this.getMcpVersionQuery = getMcpVersionQuery;
  }

  @McpTool(name = "server_status", title = SERVER_STATUS_TITLE, description = "Prived minerva MCP status and version", annotations = @McpTool.McpAnnotations(
      title = SERVER_STATUS_TITLE,
      readOnlyHint = true,
      destructiveHint = false))
  public McpServerStatusDTO status() {
    // Unlike about_minerva, this tool does not stop when MCP is disabled. It reports the flag and
    // still fetches the version, so clients can learn the server's state either way.
    return new McpServerStatusDTO(mcpSecurityHelper.isMcpEnabled(), getMcpVersionQuery.execute());
  }
}
