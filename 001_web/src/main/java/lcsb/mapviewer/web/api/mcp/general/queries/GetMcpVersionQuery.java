/*
 * Builds the MCP version string by joining the configured SVN and Git versions with a hyphen.
 */
package lcsb.mapviewer.web.api.mcp.general.queries;

import lcsb.mapviewer.services.interfaces.IConfigurationService;

import org.springframework.stereotype.Component;

@Component
public class GetMcpVersionQuery {

  private final IConfigurationService configurationService;

  public GetMcpVersionQuery(
      IConfigurationService configurationService) {
    this.configurationService = configurationService;
  }

  public String execute() {
    // Both values are concatenated as they are, so a null value appears as the text "null".
    return configurationService.getSystemSvnVersion() + "-" + configurationService.getSystemGitVersion();
  }
}
