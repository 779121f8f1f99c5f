/*
 * Fieldless CheckoutEvent subtype, used through its shared INSTANCE singleton.
 */
package app.ui;

public final class ReadyStatusI extends CheckoutEvent {
    public static final ReadyStatusI INSTANCE = new ReadyStatusI();
}
