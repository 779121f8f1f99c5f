/*
 * Fieldless CheckoutStatus subtype, used through its shared INSTANCE singleton.
 */
package app.ui;

public final class OpenStatus extends CheckoutStatus {
    public static final OpenStatus INSTANCE = new OpenStatus();
}
