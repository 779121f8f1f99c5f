/*
 * Fieldless CheckoutStatus subtype, used through its shared INSTANCE singleton.
 */
package app.ui;

public final class ClosedStatus extends CheckoutStatus {
    public static final ClosedStatus INSTANCE = new ClosedStatus();
}
