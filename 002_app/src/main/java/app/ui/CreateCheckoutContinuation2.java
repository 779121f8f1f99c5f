/*
 * Resumption state for the suspending CheckoutNetworkService.createCheckout call. The service
 * saves a local in L$0 and its progress in label. On resume, invokeSuspend stores the incoming
 * value in result and calls createCheckout again with this object, inside trace markers.
 */
package app.ui;

@CoroutineDebugMetadata(
        c = "com.ss.android.ugc.aweme.commercialize.ucp.impl.data.checkout.network.CheckoutNetworkService",
        f = "CheckoutNetworkService.kt",
        l = {39, 45},
        m = "createCheckout$ucp_impl_release"
)
public final class CreateCheckoutContinuation2 extends SuspendContinuation {
    public Object L$0;
    public Object result;
    public int label;
    public final CheckoutNetworkService service;

    public CreateCheckoutContinuation2(
            CheckoutNetworkService service,
            CoroutineContinuation<? super CreateCheckoutContinuation2> continuation
    ) {
        super((CoroutineContinuation) continuation);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object result;
        TraceLogger.begin("CheckoutNetworkService@6cea.createCheckout$1");
        this.result = obj;
        // Setting the sign bit marks this continuation as resumed, so createCheckout continues
        // from the saved label instead of starting a new call.
        this.label |= Integer.MIN_VALUE;
        result = this.service.createCheckout(null, this);
        TraceLogger.end("CheckoutNetworkService@6cea.createCheckout$1");
        return result;
    }
}
