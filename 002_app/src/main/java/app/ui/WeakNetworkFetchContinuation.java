/*
 * Holds the continuation state for the suspending fetch on the captured
 * WeakNetworkFeatureCenterProvider. invokeSuspend records the resumed result and sets the resume
 * bit on label. It then re-enters fetch with a null first argument and this object, and returns
 * fetch's result.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ml.impl.weaknetwork.WeakNetworkFeatureCenterProvider", f = "WeakNetworkFeatureProvider.kt", l = 78, m = "fetch")
public final class WeakNetworkFetchContinuation extends ContinuationImpl {
    /**
     * Job kept across the suspension; this class never reads it itself.
     */
    public CoroutineJob savedJob;
    public Object result;
    public int label;
    public final WeakNetworkFeatureCenterProvider provider;

    public WeakNetworkFetchContinuation(WeakNetworkFeatureCenterProvider provider, Continuation<? super WeakNetworkFetchContinuation> continuation) {
        super((Continuation) continuation);
        this.provider = provider;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("WeakNetworkFeatureCenterProvider@bf19.fetch$1");
        this.result = obj;
        // Marks this call as a resumption of the suspended fetch.
        this.label |= Integer.MIN_VALUE;
        Object fetched = this.provider.fetch(null, this);
        TraceLogger.end("WeakNetworkFeatureCenterProvider@bf19.fetch$1");
        return fetched;
    }
}
