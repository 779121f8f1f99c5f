/*
 * Fieldless CheckoutEvent subtype, used through its shared INSTANCE singleton.
 */
package app.ui;

public final class ReadyStatusB extends CheckoutEvent {
    public static final ReadyStatusB INSTANCE = new ReadyStatusB();
}
