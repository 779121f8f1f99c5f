/*
 * Unchecked exception that simply passes its message on to RuntimeException.
 */
package app.ui;

public final class WrappedRuntimeException extends RuntimeException {
    public WrappedRuntimeException(String message) {
        super(message);
    }
}
