/*
 * Implements PaymentUi. Each of the four open methods queues its own alert dialog through
 * PageRouter and returns CLOSE at once, without waiting for that dialog. Purchase goes through an
 * album permission awaiter, while restore and withdraw each use a new PermissionAwaiter, and their
 * results are returned as they are. clear and reset do nothing.
 */
package app.ui;

import android.app.Activity;

public final class PaymentUiImpl implements PaymentUi {
    @Override // app.ui.PaymentUi
    public final Object startPurchase(Activity activity, PaymentRequest3 paymentRequest) {
        // A new awaiter is made for each call, so separate purchases share no awaiter state.
        return new AlbumPermissionAwaiter().awaitAlbumPermission(activity, paymentRequest);
    }

    @Override // app.ui.PaymentUi
    public final void clear() {
    }

    @Override // app.ui.PaymentUi
    public final PaymentAction openHistory(Activity activity) {
        PageRouter.execute(new ShowAlertDialog3(activity));
        // CLOSE is returned as soon as the dialog is queued, whatever the user later does in it.
        return PaymentAction.CLOSE;
    }

    @Override // app.ui.PaymentUi
    public final void reset() {
    }

    @Override // app.ui.PaymentUi
    public final PaymentAction openWallet(Activity activity) {
        PageRouter.execute(new ShowAlertDialog4(activity));
        return PaymentAction.CLOSE;
    }

    @Override // app.ui.PaymentUi
    public final Object startRestore(Activity activity, PaymentRequest3 paymentRequest) {
        return new PermissionAwaiter().awaitPermission(activity, paymentRequest);
    }

    @Override // app.ui.PaymentUi
    public final PaymentAction openOrders(Activity activity) {
        PageRouter.execute(new ShowAlertDialog1(activity));
        return PaymentAction.CLOSE;
    }

    @Override // app.ui.PaymentUi
    public final Object startWithdraw(Activity activity, PaymentRequest3 paymentRequest) {
        return new PermissionAwaiter().awaitPermission(activity, paymentRequest);
    }

    @Override // app.ui.PaymentUi
    public final PaymentAction openSettings(Activity activity) {
        PageRouter.execute(new ShowAlertDialog2(activity));
        return PaymentAction.CLOSE;
    }
}
