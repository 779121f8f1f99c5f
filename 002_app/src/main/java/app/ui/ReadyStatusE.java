/*
 * Fieldless CheckoutEvent subtype, used through its shared INSTANCE singleton.
 */
package app.ui;

public final class ReadyStatusE extends CheckoutEvent {
    public static final ReadyStatusE INSTANCE = new ReadyStatusE();
}
