/*
 * Unchecked exception that only passes its message to RuntimeException.
 */
package app.ui;

public final class IllegalRuntimeException extends RuntimeException {
    public IllegalRuntimeException(String message) {
        super(message);
    }
}
