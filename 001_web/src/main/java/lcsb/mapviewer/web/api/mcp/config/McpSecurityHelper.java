/*
 * Reads the mcp.server.status setting once at construction and reports whether the MCP tools are
 * on. The property must be present and name an McpServerStatus constant, or the bean cannot be
 * created.
 */
package lcsb.mapviewer.web.api.mcp.config;

import lcsb.mapviewer.web.api.mcp.general.enums.McpServerStatus;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component
public class McpSecurityHelper {

  private final McpServerStatus mcpServerStatus;

  public McpSecurityHelper(@Value("${mcp.server.status}") final McpServerStatus mcpServerStatus) {
    this.mcpServerStatus = mcpServerStatus;
  }

  /**
   * Whether the setting mcp.server.status turns the MCP tools on.
   */
  public boolean isMcpEnabled() {
    // Only ENABLED turns the tools on; every other status counts as off.
    return mcpServerStatus == McpServerStatus.ENABLED;
  }
}
