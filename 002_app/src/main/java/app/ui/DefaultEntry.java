/*
 * Fieldless CheckoutResult3 subtype, used through its shared INSTANCE singleton.
 */
package app.ui;

public final class DefaultEntry extends CheckoutResult3 {
    public static final DefaultEntry INSTANCE = new DefaultEntry();
}
