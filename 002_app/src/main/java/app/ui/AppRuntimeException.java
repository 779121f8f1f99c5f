package app.ui;

/**
 * Unchecked, so it needs no throws clause; every constructor forwards its arguments unchanged to
 * RuntimeException.
 */
public final class AppRuntimeException extends RuntimeException {

    /**
     * Default constructor
     */
    public AppRuntimeException() {
        super();
    }

    /**
     * Constructor with detail message
     *
     * @param message detail message
     */
    public AppRuntimeException(String message) {
        super(message);
    }

    /**
     * Constructor with cause
     *
     * @param cause exception cause
     */
    public AppRuntimeException(Throwable cause) {
        super(cause);
    }

    /**
     * Constructor with detail message and cause
     *
     * @param message detail message
     * @param cause exception cause
     */
    public AppRuntimeException(String message, Throwable cause) {
        super(message, cause);
    }
}
