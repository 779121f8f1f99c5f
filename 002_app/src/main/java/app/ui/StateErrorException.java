/*
 * IllegalStateException subtype that only forwards its message.
 */
package app.ui;

public final class StateErrorException extends IllegalStateException {
    public StateErrorException(String message) {
        super(message);
    }
}
