/*
 * Keeps the suspended state of CheckoutRepository.createCheckout. On resume, invokeSuspend stores
 * the value in result and calls createCheckout again with itself as the continuation, inside a
 * named trace.
 */
package app.ui;

/**
 * Create Checkout Continuation.
 * <p>
 * CheckoutRepository.createCheckout 续延态。
 */
@DebugMetadata(c = "com.ss.android.ugc.aweme.commercialize.ucp.impl.data.checkout.CheckoutRepository", f = "CheckoutRepository.kt", l = {79}, m = "createCheckout")
public final class CreateCheckoutContinuation extends ContinuationImpl {
    public final CheckoutRepository repository;
    public Object result;
    public int label;

    public CreateCheckoutContinuation(CheckoutRepository repository, Continuation<? super CreateCheckoutContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginTrace("CheckoutRepository@4453.createCheckout$1");
        this.result = obj;
        // 置位最高位，标记为恢复调用
        this.label |= Integer.MIN_VALUE;
        // Both address arguments are null, so the call gets only this continuation, and its return
        // value, possibly the suspension marker, is passed straight back.
        Object outcome = this.repository.createCheckout(null, null, this);
        TraceLogger.endTrace("CheckoutRepository@4453.createCheckout$1");
        return outcome;
    }
}
