/*
 * Persisted account with a unique login, an encoded password and a set of embedded privileges kept
 * in a collection table.
 */
package lcsb.mapviewer.model.user;

import jakarta.persistence.Column;
import jakarta.persistence.ElementCollection;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

import java.util.HashSet;
import java.util.Set;

import lcsb.mapviewer.model.security.Privilege;

/**
 * An account. The password is stored encoded, with its encoder's id in front (e.g. "{bcrypt}..."),
 * or null for an account that cannot log in.
 */
@Entity
@Table(name = "users")
public class User {

  @Id
  @GeneratedValue(strategy = GenerationType.IDENTITY)
  private int id;

  /**
   * Required, and unique across accounts.
   */
  @Column(unique = true, nullable = false)
  private String login;

  private String password;

  /**
   * A HashSet of Privilege values, so equal pairs of type and object id are stored once.
   */
  @ElementCollection
  private Set<Privilege> privileges = new HashSet<>();

  public String getPassword() {
    return password;
  }

  public Set<Privilege> getPrivileges() {
    return privileges;
  }
}
