/*
 * Fieldless CheckoutEvent subtype, used through its shared INSTANCE singleton.
 */
package app.ui;

public final class ReadyStatusC extends CheckoutEvent {
    public static final ReadyStatusC INSTANCE = new ReadyStatusC();
}
