/*
 * Unchecked exception with a fixed message; the shared INSTANCE carries the stack trace from its
 * own creation.
 */
package app.ui;

public final class InboxWidgetException extends RuntimeException {
    public static final InboxWidgetException INSTANCE = new InboxWidgetException();
    public InboxWidgetException() {
        super("Child must implements InboxWidget");
    }
}
