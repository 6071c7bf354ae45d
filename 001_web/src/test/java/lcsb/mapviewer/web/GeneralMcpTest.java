package lcsb.mapviewer.web;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.modelcontextprotocol.client.McpSyncClient;
import io.modelcontextprotocol.spec.McpSchema.ReadResourceRequest;
import io.modelcontextprotocol.spec.McpSchema.TextResourceContents;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;

class GeneralMcpTest extends McpTestBase {

  @Autowired
  private TestRestTemplate restTemplate;

  @Test
  void aboutToolResourceAndStatusAgree() {
    final String about = text(callTool(null, "about_minerva", Map.of()));
    // The version must be three dot-separated numbers, a hyphen and at least seven lowercase hex
    // digits, ending in a newline. Group 1 keeps it without the newline so it can be compared with
    // server_status.
    final Matcher version = Pattern.compile("Version: (\\d+\\.\\d+\\.\\d+-[0-9a-f]{7,})\n").matcher(about);
    assertTrue(version.find(), about);
    // The name may stand at the opening quote of a list or after a comma, so either form passes.
    assertTrue(about.contains("\"generic protein, ") || about.contains(", generic protein"), about);
    assertTrue(about.contains("residue"), about);
    assertTrue(about.contains("state transition"), about);

    try (McpSyncClient client = client(null)) {
      assertEquals(about, ((TextResourceContents) client.readResource(new ReadResourceRequest("minerva://about"))
          .contents().get(0)).text());
    }
    // server_status is called once per field, and its version must equal the captured group
    // exactly.
    assertEquals(version.group(1), call("server_status", Map.of()).get("version").asText());
    assertTrue(call("server_status", Map.of()).get("enabled").asBoolean());
  }

  @Test
  void rootPageAnswersGetAndPost() {
    for (final ResponseEntity<String> page : new ResponseEntity[] {
        restTemplate.getForEntity("/", String.class), restTemplate.postForEntity("/", "a=b", String.class)}) {
      assertEquals(HttpStatus.OK, page.getStatusCode());
      assertTrue(page.getBody().contains("/mcp"), page.getBody());
    }
  }

  @Test
  void wrongCredentialsAreRefused() {
    assertEquals(HttpStatus.UNAUTHORIZED,
        restTemplate.withBasicAuth("admin", "wrong").postForEntity("/mcp", "{}", String.class).getStatusCode());
    // Naming anonymous with an empty password is refused, while sending no credentials at all is
    // accepted as anonymous by the other tests.
    assertEquals(HttpStatus.UNAUTHORIZED,
        restTemplate.withBasicAuth("anonymous", "").postForEntity("/mcp", "{}", String.class).getStatusCode());
  }
}
