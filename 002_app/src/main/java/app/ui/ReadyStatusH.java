/*
 * Fieldless CheckoutEvent subtype, used through its shared INSTANCE singleton.
 */
package app.ui;

public final class ReadyStatusH extends CheckoutEvent {
    public static final ReadyStatusH INSTANCE = new ReadyStatusH();
}
