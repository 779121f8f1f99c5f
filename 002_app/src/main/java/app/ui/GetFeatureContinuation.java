/*
 * Holds the suspended state of the processor's getFeature call, which can suspend more than once.
 * L$0 to L$2 and the mutex L$3 are slots for values kept across suspensions, and resuming
 * re-enters getFeature with this object.
 */
package app.ui;

/**
 * Continuation state for AlgorithmSystemManagerExt.getFeature.
 */
@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.autocut.sdk.smartmovie.interop.AlgorithmSystemManagerExt", f = "AlgorithmSystemManagerExt.kt", l = {89, 217, 94}, m = "getFeature")
public final class GetFeatureContinuation extends ContinuationImplBase {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public CoroutineMutex L$3;
    public Object result;
    public int label;
    public final SmartMovieProcessor processor;

    public GetFeatureContinuation(SmartMovieProcessor processor, CoroutineContinuation<? super GetFeatureContinuation> completion) {
        super((CoroutineContinuation) completion);
        this.processor = processor;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.beginSection("AlgorithmSystemManagerExt@93da.getFeature$1");
        this.result = $result;
        // OR-ing in Integer.MIN_VALUE sets the sign bit, the Kotlin coroutine flag that marks the
        // coming getFeature entry as a resumption.
        this.label |= Integer.MIN_VALUE;
        Object obj = this.processor.getFeature(null, null, this);
        TraceLogger.endSection("AlgorithmSystemManagerExt@93da.getFeature$1");
        return obj;
    }
}
