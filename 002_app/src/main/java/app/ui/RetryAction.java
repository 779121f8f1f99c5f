/*
 * Fieldless CheckoutAction3 subtype, used through its shared INSTANCE singleton.
 */
package app.ui;

public final class RetryAction extends CheckoutAction3 {
    public static final RetryAction INSTANCE = new RetryAction();
}
