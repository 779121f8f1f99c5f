/*
 * Resumption state for the suspending CheckoutNetworkService.getOrUpdateConfig call. L$0 keeps a
 * ConfigMutex across the suspension and label keeps progress. On resume, invokeSuspend stores the
 * incoming value and calls getOrUpdateConfig again with this object, inside trace markers.
 */
package app.ui;

@CoroutineDebugMetadata(
        c = "com.ss.android.ugc.aweme.commercialize.ucp.impl.data.checkout.network.CheckoutNetworkService",
        f = "CheckoutNetworkService.kt",
        l = {137},
        m = "getOrUpdateConfig"
)
public final class GetOrUpdateConfigContinuation extends SuspendContinuation {
    public ConfigMutex L$0;
    public Object result;
    public int label;
    public final CheckoutNetworkService service;

    public GetOrUpdateConfigContinuation(
            CheckoutNetworkService service,
            CoroutineContinuation<? super GetOrUpdateConfigContinuation> continuation
    ) {
        super((CoroutineContinuation) continuation);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object result;
        TraceLogger.begin("CheckoutNetworkService@6cea.getOrUpdateConfig$1");
        this.result = obj;
        // Setting the sign bit marks this continuation as resumed, so getOrUpdateConfig continues
        // from the saved label instead of starting a new call.
        this.label |= Integer.MIN_VALUE;
        result = this.service.getOrUpdateConfig(this);
        TraceLogger.end("CheckoutNetworkService@6cea.getOrUpdateConfig$1");
        return result;
    }
}
