/*
 * Unchecked exception that only forwards its message to RuntimeException.
 */
package app.ui;

public final class ArgumentRuntimeException extends RuntimeException {
    public ArgumentRuntimeException(String message) {
        super(message);
    }
}
