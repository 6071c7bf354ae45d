package lcsb.mapviewer.services.interfaces;

import lcsb.mapviewer.model.user.User;

/**
 * Single-method account lookup keyed by the login string; UserService implements it.
 */
public interface IUserService {

  /**
   * Returns the user with the given login, or null when there is none. With loadLazy the
   * privileges are loaded too, so they can be read outside a transaction.
   */
  User getUserByLogin(String login, boolean loadLazy);
}
