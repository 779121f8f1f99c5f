/*
 * Fieldless CheckoutFlag implementation, used through its shared INSTANCE singleton.
 */
package app.ui;

public final class PrimaryFlag implements CheckoutFlag {

    public static final PrimaryFlag INSTANCE = new PrimaryFlag();
}
