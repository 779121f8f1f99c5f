/*
 * Behaves the same as PaymentCallbackA, adapting payment listener callbacks to an OrderState2
 * emitter. Visibility changes emit a ProgressStatus. API errors, warnings, sends and restores each
 * emit one ProgressEvent2 wrapping an OrderEvent and then pass the emitter to
 * FmtBufferA.terminate; all other callbacks do nothing. Order and product ids fall back to the
 * PaymentConfig values when the result lacks them.
 */
package app.ui;

public final class PaymentCallbackB implements MessageListener2 {
    public final PaymentConfig config;
    public final Emitter<OrderState2> emitter;
    public final String payload;

    public PaymentCallbackB(PaymentConfig config, Emitter<? super OrderState2> emitter, String str) {
        this.config = config;
        // Callers may pass an emitter typed for a supertype of OrderState2; this unchecked cast
        // only narrows the stored static type.
        this.emitter = (Emitter<OrderState2>) emitter;
        this.payload = str;
    }

    @Override
    public final String getPayload() {
        return this.payload;
    }

    @Override
    public final CashierDelegate getTask() {
        // This listener never supplies a CashierDelegate.
        return null;
    }

    @Override
    public final void attach(PaymentError error) {
        PaymentEventDispatcher.dispatch(this, error);
    }

    @Override
    public final void onVisibilityChanged(boolean visible) {
        // A visible state maps to FINISHED and a hidden one to VERIFYING.
        OrderStatus2 status = visible ? OrderStatus2.FINISHED : OrderStatus2.VERIFYING;
        this.emitter.emit(new ProgressStatus(status));
    }

    public final void emitEvent(OrderEvent event) {
        this.emitter.emit(new ProgressEvent2(event));
        // The wrapped event is emitted first and only then is the emitter passed to terminate.
        FmtBufferA.terminate(this.emitter);
    }

    @Override
    public final void onApiError(int requestId, ApiError2 error) {
        // Code 206 becomes a RetryableError and every other code a GenericError, both wrapping the
        // same ApiError2.
        emitEvent(error.getErrorCode() == 206 ? new RetryableError(error) : new GenericError(error));
    }

    @Override
    public final void onSend(int requestId, OrderSuccessEvent orderSuccessEvent) {
        DiamondSource diamondSource = orderSuccessEvent.sendResult;
        PaymentConfig paymentConfig = this.config;
        String orderId = diamondSource.orderId;
        String productId = diamondSource.productId;
        // Each id falls back separately. For example, a result with orderId "X" and a null
        // productId pairs "X" with paymentConfig.productId. sendResult must not be null.
        emitEvent(new OrderSuccess(orderId != null ? orderId : paymentConfig.orderId, productId != null ? productId : paymentConfig.productId, diamondSource.detail, diamondSource.extra));
    }

    @Override
    public final void onRestore(int requestId, OrderSuccessEvent orderSuccessEvent) {
        PayResultAlt payResultAlt = orderSuccessEvent.restoreResult;
        PaymentConfig paymentConfig = this.config;
        String orderId = payResultAlt.orderId;
        String productId = payResultAlt.productId;
        // Restore results carry no extra field, so null fills that slot of the OrderSuccess.
        emitEvent(new OrderSuccess(orderId != null ? orderId : paymentConfig.orderId, productId != null ? productId : paymentConfig.productId, payResultAlt.detail, null));
    }

    @Override
    public final void onWarning(int requestId, ApiError2 error) {
        emitEvent(new GenericError(error));
    }

    @Override
    public final void onStart(PaymentCommand command) {
    }

    @Override
    public final void onFailure(int requestId, ApiError2 error) {
    }

    @Override
    public final void onReceive(int requestId, OrderSuccessEvent event) {
    }

    @Override
    public final void onCancel(int requestId, ApiError2 error) {
    }

    @Override
    public final void onError(int requestId, ApiError2 error) {
    }

    @Override
    public final void onProgress(int requestId, OrderSuccessEvent event) {
    }

    @Override
    public final void onRetry(int requestId, ApiError2 error) {
    }

    @Override
    public final void onComplete(int requestId, OrderSuccessEvent event) {
    }

    @Override
    public final void onSuccess(int requestId, OrderSuccessEvent event) {
    }

    @Override
    public final void onTimeout(int requestId, ApiError2 error) {
    }

    @Override
    public final void onDismiss(int requestId, ApiError2 error) {
    }

    @Override
    public final void onUpdate(int requestId, OrderSuccessEvent event) {
    }

    @Override
    public final void onSkip(int requestId, OrderSuccessEvent event) {
    }
}
