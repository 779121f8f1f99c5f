/*
 * Carries the state of the owner's preloadIntoMemory across a suspension. Each resume records the
 * incoming value, sets label's sign bit and re-enters the owner with this object, returning its
 * answer unchanged between trace markers.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.ml.tars.task.TFLiteNativeTask", f = "TFLiteNativeTask.kt", l = 499, m = "preloadIntoMemory")
public final class TFLitePreloadContinuation extends ContinuationImpl {
    public final TFLiteNativeTask owner;
    /**
     * The bitmaps and resource fields keep their values across the suspension, since the re-entry
     * passes null as the argument.
     */
    public Object bitmaps;
    public int label;
    public DataCallback resource;
    public Object resumeData;

    public TFLitePreloadContinuation(TFLiteNativeTask owner, Continuation<? super TFLitePreloadContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.enter("TFLiteNativeTask@fb10.preloadIntoMemory$1");
        this.resumeData = obj;
        label |= Integer.MIN_VALUE;
        // If the owner throws, the exit trace is skipped and the exception propagates.
        Object preloadIntoMemory = owner.preloadIntoMemory(null, this);
        TraceLogger.exit("TFLiteNativeTask@fb10.preloadIntoMemory$1");
        return preloadIntoMemory;
    }
}
