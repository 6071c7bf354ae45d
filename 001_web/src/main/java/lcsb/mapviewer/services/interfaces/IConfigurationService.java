package lcsb.mapviewer.services.interfaces;

/**
 * Version details about the running build, returned as plain strings.
 */
public interface IConfigurationService {

  /**
   * The version of this build.
   */
  String getSystemSvnVersion();

  /**
   * The git commit this build was made from.
   */
  String getSystemGitVersion();
}
