/*
 * Reports whether the MCP server is enabled and which version it runs.
 */
package lcsb.mapviewer.web.api.mcp.general.dto;

public record McpServerStatusDTO(boolean enabled, String version) {
}
