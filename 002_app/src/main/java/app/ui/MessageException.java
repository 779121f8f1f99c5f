/*
 * Checked exception that only forwards its message to Exception.
 */
package app.ui;

public final class MessageException extends Exception {
    public MessageException(String message) {
        super(message);
    }
}
