/*
 * Unchecked exception with the fixed message InvalidDataError and no cause.
 */
package app.ui;

public final class InvalidDataException extends RuntimeException {
    public InvalidDataException() {
        super("InvalidDataError");
    }
}
