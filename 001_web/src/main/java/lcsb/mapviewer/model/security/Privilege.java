/*
 * Value object embedded in User's privilege set; equality covers both fields, so the set holds one
 * entry per pair of type and object id.
 */
package lcsb.mapviewer.model.security;

import jakarta.persistence.Embeddable;
import jakarta.persistence.EnumType;
import jakarta.persistence.Enumerated;

import java.util.Objects;

/**
 * A privilege of a user: its type and, for project privileges, the project id. Two privileges
 * with the same type and object id are equal.
 */
@Embeddable
public class Privilege {

  @Enumerated(EnumType.STRING)
  private PrivilegeType type;

  private String objectId;

  protected Privilege() {
  }

  /**
   * Leaves objectId null, the form for a privilege that names no project, such as IS_ADMIN.
   */
  public Privilege(final PrivilegeType type) {
    this.type = type;
  }

  public PrivilegeType getType() {
    return type;
  }

  public String getObjectId() {
    return objectId;
  }

  @Override
  public boolean equals(final Object o) {
    // Objects.equals lets two null object ids match.
    return o instanceof Privilege other && type == other.type && Objects.equals(objectId, other.objectId);
  }

  @Override
  public int hashCode() {
    return Objects.hash(type, objectId);
  }
}
