/*
 * Unchecked exception holding only a message, so callers need not declare it.
 */
package lcsb.mapviewer.common.exception;

/**
 * Thrown when a case has no implementation, for example a class with no mapped name.
 */
public class NotImplementedException extends RuntimeException {

  public NotImplementedException(final String message) {
    super(message);
  }
}
