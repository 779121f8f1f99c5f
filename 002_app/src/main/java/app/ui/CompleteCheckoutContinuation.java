/*
 * Keeps the suspended state of CheckoutRepository.completeCheckout. When resumed, invokeSuspend
 * stores the resume value in result and calls that method again with itself as the continuation,
 * between a beginTrace and an endTrace with the same name.
 */
package app.ui;

/**
 * Complete Checkout Continuation.
 * <p>
 * CheckoutRepository.completeCheckout 续延态。
 */
@DebugMetadata(c = "com.ss.android.ugc.aweme.commercialize.ucp.impl.data.checkout.CheckoutRepository", f = "CheckoutRepository.kt", l = {128}, m = "completeCheckout")
public final class CompleteCheckoutContinuation extends ContinuationImpl {
    public final CheckoutRepository repository;
    public Object result;
    public int label;

    public CompleteCheckoutContinuation(CheckoutRepository repository, Continuation<? super CompleteCheckoutContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginTrace("CheckoutRepository@4453.completeCheckout$1");
        this.result = obj;
        // 置位最高位，标记为恢复调用
        this.label |= Integer.MIN_VALUE;
        // Every argument except this is null, and the returned value, a result or the suspension
        // marker, goes back unchanged.
        Object outcome = this.repository.completeCheckout(null, null, null, null, null, null, null, null, null, this);
        TraceLogger.endTrace("CheckoutRepository@4453.completeCheckout$1");
        return outcome;
    }
}
