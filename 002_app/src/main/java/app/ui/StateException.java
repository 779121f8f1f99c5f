/*
 * IllegalStateException carrying just the caller's message.
 */
package app.ui;

public final class StateException extends IllegalStateException {
    public StateException(String message) {
        super(message);
    }
}
