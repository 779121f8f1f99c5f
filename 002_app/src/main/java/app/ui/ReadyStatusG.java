/*
 * Fieldless CheckoutEvent subtype, used through its shared INSTANCE singleton.
 */
package app.ui;

public final class ReadyStatusG extends CheckoutEvent {
    public static final ReadyStatusG INSTANCE = new ReadyStatusG();
}
