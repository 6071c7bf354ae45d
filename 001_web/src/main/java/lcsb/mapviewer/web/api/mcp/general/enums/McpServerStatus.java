/*
 * Two states of the MCP server: disabled or enabled.
 */
package lcsb.mapviewer.web.api.mcp.general.enums;

public enum McpServerStatus {
  DISABLED,
  ENABLED
}
