/*
 * Declares the callbacks an event listener must handle. Most take an int id together with either
 * an OrderSuccessEvent for results or an ApiError2 for errors. The rest cover attaching a
 * PaymentError, a visibility flag, setting a command and two getters. Each implementation in these
 * files leaves most methods empty and acts only on the few it needs.
 */
package app.ui;

/**
 * Callbacks that the event dispatcher forwards to its registered listeners.
 */
public interface MessageListener2 {
    void onFinish(final int id, final ApiError2 billingId);

    /**
     * Both implementations in these files forward the error to PaymentEventDispatcher, passing
     * themselves as the listener.
     */
    void attach(final PaymentError id);

    void onSend(final int id, final OrderSuccessEvent orderId);

    void onReceive(final int id, final OrderSuccessEvent orderId);

    void onUpdate(final int id, final OrderSuccessEvent orderId);

    void onComplete(final int id, final OrderSuccessEvent orderId);

    void onSuccess(final int id, final OrderSuccessEvent orderId);

    void onRestore(final int id, final OrderSuccessEvent orderId);

    void onFailure(final int id, final ApiError2 paymentError);

    void onError(final int id, final ApiError2 paymentError);

    void onCancel(final int id, final ApiError2 paymentError);

    void onRetry(final int id, final ApiError2 paymentError);

    void onProgress(final int id, final OrderSuccessEvent orderId);

    void onDismiss(final int id, final ApiError2 billingId);

    void onSkip(final int id, final OrderSuccessEvent orderId);

    void onWarning(final int id, final ApiError2 paymentError);

    void onVisibilityChanged(final boolean visible);

    void onTimeout(final int id, final ApiError2 paymentError);

    void setCommand(PaymentCommand billingConfig);

    CashierDelegate getTask();

    /**
     * Returns the payload that an event's payload must match to reach this listener.
     */
    String getPayload();
}
