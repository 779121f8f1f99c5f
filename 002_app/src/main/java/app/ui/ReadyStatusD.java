/*
 * Fieldless CheckoutEvent subtype, used through its shared INSTANCE singleton.
 */
package app.ui;

public final class ReadyStatusD extends CheckoutEvent {
    public static final ReadyStatusD INSTANCE = new ReadyStatusD();
}
