/*
 * Turns payment listener callbacks into OrderState2 values on one emitter. onVisibilityChanged
 * emits a ProgressStatus. onApiError, onWarning, onSend and onRestore each emit one ProgressEvent2
 * and then hand the emitter to FmtBufferA.terminate; every other callback is empty. Success
 * results take their ids from the payment result and fall back to PaymentConfig when those are
 * null.
 */
package app.ui;

public final class PaymentCallbackA implements MessageListener2 {
    public final PaymentConfig config;
    public final Emitter<OrderState2> emitter;
    public final String payload;

    public PaymentCallbackA(PaymentConfig paymentConfig, Emitter<? super OrderState2> emitter, String str) {
        this.config = paymentConfig;
        // The wildcard lets callers pass an emitter typed for any supertype of OrderState2; the
        // unchecked cast only changes the stored static type.
        this.emitter = (Emitter<OrderState2>) emitter;
        this.payload = str;
    }

    @Override
    public final String getPayload() {
        return this.payload;
    }

    @Override
    public final CashierDelegate getTask() {
        // No CashierDelegate is supplied; getTask returns null for every instance.
        return null;
    }

    @Override
    public final void attach(PaymentError paymentError) {
        PaymentEventDispatcher.dispatch(this, paymentError);
    }

    @Override
    public final void onVisibilityChanged(boolean visible) {
        // true maps to FINISHED and false to VERIFYING.
        OrderStatus2 status = visible ? OrderStatus2.FINISHED : OrderStatus2.VERIFYING;
        this.emitter.emit(new ProgressStatus(status));
    }

    public final void emitEvent(OrderEvent event) {
        this.emitter.emit(new ProgressEvent2(event));
        // The event is emitted before the emitter is handed to terminate.
        FmtBufferA.terminate(this.emitter);
    }

    @Override
    public final void onApiError(int requestId, ApiError2 error) {
        // Error code 206 produces a RetryableError; any other code produces a GenericError.
        emitEvent(error.getErrorCode() == 206 ? new RetryableError(error) : new GenericError(error));
    }

    @Override
    public final void onSend(int requestId, OrderSuccessEvent event) {
        DiamondSource source = event.sendResult;
        PaymentConfig config = this.config;
        String orderId = source.orderId;
        String productId = source.productId;
        // Example: if sendResult.orderId is null and config.orderId is "A1", the OrderSuccess
        // carries "A1". A null sendResult throws here.
        emitEvent(new OrderSuccess(orderId != null ? orderId : config.orderId, productId != null ? productId : config.productId, source.detail, source.extra));
    }

    @Override
    public final void onRestore(int requestId, OrderSuccessEvent event) {
        PayResultAlt result = event.restoreResult;
        PaymentConfig config = this.config;
        String orderId = result.orderId;
        String productId = result.productId;
        // Uses the same id fallback as onSend, but a restore result has no extra, so null is
        // passed in its place.
        emitEvent(new OrderSuccess(orderId != null ? orderId : config.orderId, productId != null ? productId : config.productId, result.detail, null));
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
