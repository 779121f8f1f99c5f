/*
 * Fieldless CheckoutEvent subtype, used through its shared INSTANCE singleton.
 */
package app.ui;

public final class ReadyStatusA extends CheckoutEvent {
    public static final ReadyStatusA INSTANCE = new ReadyStatusA();
}
