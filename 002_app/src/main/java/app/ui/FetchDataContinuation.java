/*
 * Coroutine continuation for ResourceNetworkImpl.fetchData. It stores the resumed result and
 * re-enters fetchData with itself, so the suspend state machine continues past its last suspension
 * point.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.image.resource.ResourceNetworkImpl", f = "EcOperaResNetwork.kt", l = 26, m = "fetchData")
public final class FetchDataContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ResourceNetworkImpl network;

    @Override
    public final Object invokeSuspend(Object result) {
        // Trace begin and end wrap the re-entered call, so this resumed step is timed as one unit.
        TraceLogger.begin("ResourceNetworkImpl@32a.fetchData$1");
        this.result = result;
        // sign bit marks the call as a resumption
        this.label |= 0x80000000;
        // Passing this continuation back lets fetchData read label and result to choose where to
        // continue.
        Object outcome = this.network.fetchData(this);
        TraceLogger.end("ResourceNetworkImpl@32a.fetchData$1");
        return outcome;
    }

    public FetchDataContinuation(ResourceNetworkImpl resourceNetworkImpl, Continuation<? super FetchDataContinuation> continuation) {
        super((Continuation) continuation);
        this.network = resourceNetworkImpl;
    }
}
