/*
 * Checked exception with a fixed message for an order retry check error.
 */
package app.ui;

public final class OrderRetryException extends Exception {
    public OrderRetryException() {
        super("Check order retry error");
    }
}
