/*
 * Fieldless CheckoutEvent subtype, used through its shared INSTANCE singleton.
 */
package app.ui;

public final class ReadyStatusJ extends CheckoutEvent {
    public static final ReadyStatusJ INSTANCE = new ReadyStatusJ();
}
