/*
 * Starts the server with MCP switched off, creating no schema and loading no SQL. It then checks
 * that the about tool and resource both return the fixed disabled message and that server_status
 * still answers with enabled false. Every other tool must fail with the shorter disabled text;
 * only about_minerva and server_status keep working.
 */
package lcsb.mapviewer.web;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.modelcontextprotocol.client.McpSyncClient;
import io.modelcontextprotocol.spec.McpSchema.CallToolResult;
import io.modelcontextprotocol.spec.McpSchema.ReadResourceRequest;
import io.modelcontextprotocol.spec.McpSchema.TextResourceContents;
import io.modelcontextprotocol.spec.McpSchema.Tool;

import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.Test;
import org.springframework.boot.test.context.SpringBootTest;

/**
 * The program with the setting mcp.server.status=DISABLED. It leaves the test database alone.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT, properties = {
    "mcp.server.status=DISABLED", "spring.jpa.hibernate.ddl-auto=none", "spring.sql.init.mode=never"})
class McpDisabledTest extends McpTestBase {

  private static final String DISABLED = "MCP server is currently disabled. Ask administrator for more information.";

  @Test
  void aboutAndStatusTellThatMcpIsDisabled() {
    assertEquals(DISABLED, text(callTool(null, "about_minerva", Map.of())));
    try (McpSyncClient client = client(null)) {
      assertEquals(DISABLED, ((TextResourceContents) client.readResource(new ReadResourceRequest("minerva://about"))
          .contents().get(0)).text());
    }
    assertFalse(call("server_status", Map.of()).get("enabled").asBoolean());
  }

  @Test
  void everyDataToolFails() {
    try (McpSyncClient client = client(null)) {
      // The tool list comes from the server itself, so any tool it offers is covered without
      // changing this test.
      for (final Tool tool : client.listTools().tools()) {
        if (!Set.of("about_minerva", "server_status").contains(tool.name())) {
          // Every tool gets the same projectId, because the disabled state must win whatever the
          // arguments.
          final CallToolResult result = callTool(null, tool.name(), Map.of("projectId", "p1"));
          assertTrue(result.isError(), tool.name());
          assertEquals("MCP server is disabled", text(result), tool.name());
        }
      }
    }
  }
}
