/*
 * Resumption state for the suspending CheckoutNetworkService.completeCheckout call. The service
 * keeps a saved local in L$0 and its progress in label. On resume, invokeSuspend stores the
 * incoming value in result and calls completeCheckout again with this object, inside trace
 * markers.
 */
package app.ui;

@CoroutineDebugMetadata(
        c = "com.ss.android.ugc.aweme.commercialize.ucp.impl.data.checkout.network.CheckoutNetworkService",
        f = "CheckoutNetworkService.kt",
        l = {69, 75},
        m = "completeCheckout$ucp_impl_release"
)
public final class CompleteCheckoutContinuation2 extends SuspendContinuation {
    public Object L$0;
    public Object result;
    public int label;
    public final CheckoutNetworkService service;

    public CompleteCheckoutContinuation2(
            CheckoutNetworkService service,
            CoroutineContinuation<? super CompleteCheckoutContinuation2> continuation
    ) {
        super((CoroutineContinuation) continuation);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object result;
        TraceLogger.begin("CheckoutNetworkService@6cea.completeCheckout$1");
        this.result = obj;
        // Setting the sign bit marks this continuation as resumed, so completeCheckout continues
        // from the saved label instead of starting a new call.
        this.label |= Integer.MIN_VALUE;
        result = this.service.completeCheckout(null, this);
        TraceLogger.end("CheckoutNetworkService@6cea.completeCheckout$1");
        return result;
    }
}
