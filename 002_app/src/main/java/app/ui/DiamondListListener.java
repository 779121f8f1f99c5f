/*
 * Adapts a request's results to a ResultCallback of diamond lists. onSuccess passes the event's
 * diamonds field to the callback, and onError passes the error object itself. Every other callback
 * is empty, so errors reported through onFailure, onCancel, onTimeout or onWarning never reach the
 * callback. attach routes errors to PaymentEventDispatcher with this listener as the target.
 */
package app.ui;

import com.bytedance.android.livesdk.wallet.Diamond;

import java.util.List;

/**
 * Passes the diamond list of a request, or its error, on to a callback.
 */
public final class DiamondListListener implements MessageListener2 {
    /**
     * Declared as the generic ResultCallback but filled only from a DiamondListCallback, which the
     * assignment requires to be a ResultCallback of Diamond lists; being final, it ties each
     * listener to one callback.
     */
    public final ResultCallback<List<Diamond>> callback;

    public DiamondListListener(final DiamondListCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFinish(final int id, final ApiError2 billingId) {
    }

    @Override
    public void attach(final PaymentError id) {
        PaymentEventDispatcher.dispatch(this, id);
    }

    @Override
    public void onSend(final int id, final OrderSuccessEvent orderId) {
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
        // The diamonds list is handed over exactly as stored on the event, with no null or empty
        // check here.
        this.callback.onSuccess(orderId.diamonds);
    }

    @Override
    public void onRestore(final int id, final OrderSuccessEvent orderId) {
    }

    @Override
    public void onFailure(final int id, final ApiError2 paymentError) {
    }

    @Override
    public void onError(final int id, final ApiError2 paymentError) {
        this.callback.onError(paymentError);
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
