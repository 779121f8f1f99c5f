package app.ui;

/** Runtime exception with a custom message. */
public final class CustomRuntimeException extends RuntimeException {
    /**
     * Unchecked, so callers need not declare it; message comes back from getMessage().
     */
    public CustomRuntimeException(String message) {
        super(message);
    }
}
