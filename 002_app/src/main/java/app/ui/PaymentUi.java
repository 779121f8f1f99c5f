/*
 * Declares the payment pages an activity can open, each returning a PaymentAction. It also
 * declares purchase, restore and withdraw flows that take a request, plus clear and reset.
 */
package app.ui;

import android.app.Activity;

public interface PaymentUi {
    void clear();

    PaymentAction openHistory(Activity activity);

    PaymentAction openOrders(Activity activity);

    PaymentAction openSettings(Activity activity);

    PaymentAction openWallet(Activity activity);

    void reset();

    Object startPurchase(Activity activity, PaymentRequest3 paymentRequest);

    Object startRestore(Activity activity, PaymentRequest3 paymentRequest);

    Object startWithdraw(Activity activity, PaymentRequest3 paymentRequest);
}
