/*
 * Checked exception that always carries the message "Empty product info", with no cause.
 */
package app.ui;

public final class EmptyProductInfoException extends Exception {
    public EmptyProductInfoException() {
        super("Empty product info");
    }
}
