/*
 * Unchecked exception for profile code whose constructors hand their arguments to the matching
 * RuntimeException constructors.
 */
package app.ui;

public final class ProfileRuntimeException extends RuntimeException {
    /**
     * A fixed serialVersionUID keeps serialized instances compatible for as long as it stays
     * unchanged.
     */
    public static final long serialVersionUID = -2243843843843438438L;

      public ProfileRuntimeException() {
        super();
    }

          public ProfileRuntimeException(String message) {
          super(message);
      }

          public ProfileRuntimeException(Throwable cause) {
          super(cause);
      }

          public ProfileRuntimeException(String message, Throwable cause) {
      super(message, cause);
  }
}
