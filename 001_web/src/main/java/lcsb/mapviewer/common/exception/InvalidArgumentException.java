/*
 * Unchecked exception that MiriamType throws for identifiers lacking a colon or having an unknown
 * prefix.
 */
package lcsb.mapviewer.common.exception;

/**
 * Thrown when a value given by a caller cannot be used, for example an unknown type name.
 */
public class InvalidArgumentException extends RuntimeException {

  public InvalidArgumentException(final String message) {
    super(message);
  }
}
