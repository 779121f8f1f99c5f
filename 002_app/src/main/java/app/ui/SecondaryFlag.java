/*
 * Fieldless CheckoutFlag implementation, used through its shared INSTANCE singleton.
 */
package app.ui;

public final class SecondaryFlag implements CheckoutFlag {

    public static final SecondaryFlag INSTANCE = new SecondaryFlag();
}
