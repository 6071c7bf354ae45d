/*
 * Looks up accounts by login with a JPQL query and adapts them to Spring Security's
 * UserDetailsService for login. Every method runs in one class-wide read-only transaction, so
 * getUserByLogin can initialize privileges before it returns. loadUserByUsername reuses that
 * lookup without loading privileges and builds the login record from the stored password.
 */
package lcsb.mapviewer.services.impl;

import jakarta.persistence.EntityManager;
import jakarta.persistence.PersistenceContext;

import java.util.List;
import java.util.Objects;

import lcsb.mapviewer.model.user.User;
import lcsb.mapviewer.services.interfaces.IUserService;

import org.hibernate.Hibernate;
import org.springframework.security.core.userdetails.UserDetails;
import org.springframework.security.core.userdetails.UserDetailsService;
import org.springframework.security.core.userdetails.UsernameNotFoundException;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Reads accounts; also serves the HTTP Basic login. An account without a password cannot log in.
 */
@Service
@Transactional(readOnly = true)
public class UserService implements IUserService, UserDetailsService {

  @PersistenceContext
  private EntityManager entityManager;

  @Override
  public User getUserByLogin(final String login, final boolean loadLazy) {
    // Reads a list rather than a single result, so a missing login gives an empty list instead of
    // an exception; if several rows match, the first is used.
    final List<User> users = entityManager.createQuery("SELECT u FROM User u WHERE u.login = :login", User.class)
        .setParameter("login", login)
        .getResultList();
    if (users.isEmpty()) {
      return null;
    }
    if (loadLazy) {
      // Privileges are initialized inside the transaction, so they stay readable after the method
      // returns.
      Hibernate.initialize(users.get(0).getPrivileges());
    }
    return users.get(0);
  }

  @Override
  public UserDetails loadUserByUsername(final String username) {
    // A null result becomes UsernameNotFoundException, which Spring Security treats as a failed
    // login.
    final User user = getUserByLogin(username, false);
    if (user == null) {
      throw new UsernameNotFoundException("Unknown user: " + username);
    }
    // An account without a password gets an empty bcrypt hash, which no password matches.
    return org.springframework.security.core.userdetails.User.withUsername(username)
        .password(Objects.toString(user.getPassword(), "{bcrypt}"))
        .build();
  }
}
