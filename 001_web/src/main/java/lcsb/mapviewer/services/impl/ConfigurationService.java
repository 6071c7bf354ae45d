/*
 * Supplies the running program's version strings from the build and Git information that Spring
 * passes to the constructor; each getter only reads these objects and keeps no state of its own.
 */
package lcsb.mapviewer.services.impl;

import lcsb.mapviewer.services.interfaces.IConfigurationService;

import org.springframework.boot.info.BuildProperties;
import org.springframework.boot.info.GitProperties;
import org.springframework.stereotype.Service;

/**
 * Reads the version from the build information that the Maven build writes into the program.
 */
@Service
public class ConfigurationService implements IConfigurationService {

  private final BuildProperties buildProperties;
  private final GitProperties gitProperties;

  public ConfigurationService(final BuildProperties buildProperties, final GitProperties gitProperties) {
    this.buildProperties = buildProperties;
    this.gitProperties = gitProperties;
  }

  @Override
  public String getSystemSvnVersion() {
    // The value comes from the build information, not from the Git data.
    return buildProperties.getVersion();
  }

  @Override
  public String getSystemGitVersion() {
    // This is the short form of the commit id, not the full hash.
    return gitProperties.getShortCommitId();
  }
}
