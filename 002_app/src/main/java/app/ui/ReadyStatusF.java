/*
 * Fieldless CheckoutEvent subtype, used through its shared INSTANCE singleton.
 */
package app.ui;

public final class ReadyStatusF extends CheckoutEvent {
    public static final ReadyStatusF INSTANCE = new ReadyStatusF();
}
