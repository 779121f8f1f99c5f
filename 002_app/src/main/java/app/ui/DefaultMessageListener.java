/*
 * Implements every listener callback but acts on only two of them. onSend resubmits an order
 * through OrderSubmitter when the event carries both an order id and a transaction id. onRestore
 * re-syncs the wallet center with its current balance under the restore scene. attach hands the
 * error to PaymentEventDispatcher with this listener; the other callbacks are empty, getTask
 * returns null and getPayload returns an empty string.
 */
package app.ui;

import com.bytedance.android.live.wallet.IWalletService;

/**
 * Default listener: resubmits orders it is told about and asks the wallet center to restore.
 */
public final class DefaultMessageListener implements MessageListener2 {
    @Override
    public void onFinish(final int id, final ApiError2 billingId) {
    }

    @Override
    public void attach(final PaymentError id) {
        PaymentEventDispatcher.dispatch(this, id);
    }

    @Override
    public void onSend(final int id, final OrderSuccessEvent orderId) {
        // Null ids become empty strings, so one length check covers both null and empty. For
        // example, order id "o1" with a null transaction id gives "o1" and "", the check fails and
        // nothing is submitted.
        final String orderId2 = orderId.source.orderId;
        final String orderId3 = (orderId2 != null) ? orderId2 : "";
        final String transactionId = orderId.source.transactionId;
        final String transactionId2 = (transactionId != null) ? transactionId : "";
        final int type = orderId.source.type;
        if (orderId3.length() > 0 && transactionId2.length() > 0) {
            // Arguments go in as transaction id first and order id second, the reverse of the
            // order they are read above, followed by the event type, this listener and false.
            OrderSubmitter.instance.submit(transactionId2, orderId3, type, this, false);
        }
    }

    @Override
    public void onReceive(final int id, final OrderSuccessEvent orderId) {
    }

    @Override
    public void onUpdate(final int id, final OrderSuccessEvent orderId) {
    }

    @Override
    public void onComplete(final int id, final OrderSuccessEvent orderId) {
    }

    @Override
    public void onSuccess(final int id, final OrderSuccessEvent orderId) {
    }

    @Override
    public void onRestore(final int id, final OrderSuccessEvent orderId) {
        // The balance is read before the sync call and wrapped in a WalletBalance, so the sync
        // receives the balance as it stood when the restore event arrived; the service is looked
        // up separately for each of the two calls.
        final long walletBalanceDuringSync = ServiceLocator7.get(IWalletService.class).walletCenter().getBalance();
        ServiceLocator7.get(IWalletService.class).walletCenter().syncWithScene(SyncTracker.LIVE_DETAIL, SecondarySyncTracker.RESTORE, new WalletBalance(walletBalanceDuringSync));
    }

    @Override
    public void onFailure(final int id, final ApiError2 paymentError) {
    }

    @Override
    public void onError(final int id, final ApiError2 paymentError) {
    }

    @Override
    public void onCancel(final int id, final ApiError2 paymentError) {
    }

    @Override
    public void onRetry(final int id, final ApiError2 paymentError) {
    }

    @Override
    public void onProgress(final int id, final OrderSuccessEvent orderId) {
    }

    @Override
    public void onDismiss(final int id, final ApiError2 billingId) {
    }

    @Override
    public void onSkip(final int id, final OrderSuccessEvent orderId) {
    }

    @Override
    public void onWarning(final int id, final ApiError2 paymentError) {
    }

    @Override
    public void onTimeout(final int id, final ApiError2 paymentError) {
    }

    @Override
    public void onVisibilityChanged(final boolean visible) {
    }

    @Override
    public void setCommand(final PaymentCommand billingConfig) {
    }

    @Override
    public CashierDelegate getTask() {
        return null;
    }

    @Override
    public String getPayload() {
        return "";
    }
}
