/*
 * Keeps the suspended state of CheckoutRepository.updateCheckout. On resume, invokeSuspend stores
 * the value in result and calls updateCheckout again with itself as the continuation, inside a
 * named trace.
 */
package app.ui;

/**
 * Update Checkout Continuation.
 * <p>
 * CheckoutRepository.updateCheckout 续延态。
 */
@DebugMetadata(c = "com.ss.android.ugc.aweme.commercialize.ucp.impl.data.checkout.CheckoutRepository", f = "CheckoutRepository.kt", l = {100}, m = "updateCheckout")
public final class UpdateCheckoutContinuation extends ContinuationImpl {
    public final CheckoutRepository repository;
    public Object result;
    public int label;

    public UpdateCheckoutContinuation(CheckoutRepository repository, Continuation<? super UpdateCheckoutContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginTrace("CheckoutRepository@4453.updateCheckout$1");
        this.result = obj;
        // 置位最高位，标记为恢复调用
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.repository.updateCheckout(null, null, null, null, this);
        TraceLogger.endTrace("CheckoutRepository@4453.updateCheckout$1");
        return outcome;
    }
}
