/*
 * A callback interface for payment events and loading changes, implemented by PaymentEventHandler.
 */
package app.ui;

public interface PurchaseEventListener {
    void onLoadingChanged(boolean loading);

    void onPaymentEvent(PaymentEvent2 event);
}
