/*
 * Grants held through Privilege, stored by constant name in the privilege collection table.
 */
package lcsb.mapviewer.model.security;

/**
 * What a privilege grants: administration, or reading or writing the project it names.
 */
public enum PrivilegeType {
  IS_ADMIN,
  READ_PROJECT,
  WRITE_PROJECT
}
