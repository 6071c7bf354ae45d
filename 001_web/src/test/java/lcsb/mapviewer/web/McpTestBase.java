/*
 * Shared helpers for the MCP tests. client opens an initialized synchronous client on the random
 * local port, and callTool makes one call through a client closed afterwards. callAs and call
 * parse the first text content as JSON, and ids pulls the id field from a list or a page. Every
 * call builds a fresh client, so tests share no session.
 */
package lcsb.mapviewer.web;

import static org.junit.jupiter.api.Assertions.assertFalse;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import io.modelcontextprotocol.client.McpClient;
import io.modelcontextprotocol.client.McpSyncClient;
import io.modelcontextprotocol.client.transport.HttpClientStreamableHttpTransport;
import io.modelcontextprotocol.spec.McpSchema.CallToolRequest;
import io.modelcontextprotocol.spec.McpSchema.CallToolResult;
import io.modelcontextprotocol.spec.McpSchema.TextContent;

import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.server.LocalServerPort;
import org.springframework.test.context.ActiveProfiles;

/**
 * Starts the program on the test database with test-data.sql loaded and calls it over HTTP as an
 * MCP client does. The account "anonymous" may read project p1; "admin" is an administrator and
 * "writer" may only write p1 (both log in with the password "secret").
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
@ActiveProfiles("test")
public abstract class McpTestBase {

  @LocalServerPort
  protected int port;

  /**
   * Credentials are the raw login:password text, Base64-encoded into a Basic Authorization header
   * on every request; with null, no header is sent. initialize must run before the client can list
   * or call tools.
   */
  protected McpSyncClient client(final String credentials) {
    final HttpClientStreamableHttpTransport.Builder transport = HttpClientStreamableHttpTransport.builder("http://localhost:" + port);
    if (credentials != null) {
      transport.customizeRequest(request -> request.header("Authorization",
          "Basic " + Base64.getEncoder().encodeToString(credentials.getBytes())));
    }
    final McpSyncClient client = McpClient.sync(transport.build()).build();
    client.initialize();
    return client;
  }

  /**
   * The client closes when this returns, so callers read everything from the returned result.
   */
  protected CallToolResult callTool(final String credentials, final String tool, final Map<String, Object> arguments) {
    try (McpSyncClient client = client(credentials)) {
      return client.callTool(new CallToolRequest(tool, arguments));
    }
  }

  /**
   * Calls a tool with the given credentials ("login:password", or null for none) and reads its
   * JSON answer.
   */
  protected JsonNode callAs(final String credentials, final String tool, final Map<String, Object> arguments) {
    final CallToolResult result = callTool(credentials, tool, arguments);
    // An error result fails the test with its text as the message, before any parsing is tried.
    assertFalse(result.isError(), () -> text(result));
    try {
      return new ObjectMapper().readTree(text(result));
    } catch (final Exception e) {
      // A parse failure is rethrown unchecked, so test methods need not declare it.
      throw new IllegalStateException(e);
    }
  }

  protected JsonNode call(final String tool, final Map<String, Object> arguments) {
    return callAs(null, tool, arguments);
  }

  protected static String text(final CallToolResult result) {
    // Only the first content item is read, and it must be text; any other kind raises
    // ClassCastException.
    return ((TextContent) result.content().get(0)).text();
  }

  /**
   * The ids that a tool lists for project p1 with the given filter.
   */
  protected List<Integer> idsInP1(final String tool, final Map<String, Object> filter) {
    // The filter is copied so that one built with Map.of, which cannot be changed, can still take
    // the projectId.
    final Map<String, Object> arguments = new HashMap<>(filter);
    arguments.put("projectId", "p1");
    return ids(call(tool, arguments));
  }

  /**
   * The ids of a list, or of the content of a page.
   */
  protected static List<Integer> ids(final JsonNode node) {
    final List<Integer> ids = new ArrayList<>();
    (node.has("content") ? node.get("content") : node).forEach(item -> ids.add(item.get("id").asInt()));
    return ids;
  }
}
