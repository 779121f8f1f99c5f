/*
 * Re-enters the owner's preloadIntoMemory after a suspension, carrying its state in this object.
 * invokeSuspend records the resumed value, sets the sign bit of label and returns the owner's
 * result or suspension marker unchanged, with trace markers around the call.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.ml.tars.task.NativeImageInferenceTFLiteTask", f = "NativeImageInferenceTFLiteTask.kt", l = 443, m = "preloadIntoMemory")
public final class NativeImagePreloadContinuation extends ContinuationImpl {
    public final NativeImageInferenceTask owner;
    public int label;
    /**
     * Holds the resource across the suspension, since the re-entry passes null for it.
     */
    public DataCallback resource;
    public Object resumeData;

    public NativeImagePreloadContinuation(NativeImageInferenceTask owner, Continuation<? super NativeImagePreloadContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.enter("NativeImageInferenceTFLiteTask@424e.preloadIntoMemory$1");
        this.resumeData = obj;
        label |= Integer.MIN_VALUE;
        // A throw here skips the exit trace and propagates to the caller.
        Object preloadIntoMemory = owner.preloadIntoMemory(null, this);
        TraceLogger.exit("NativeImageInferenceTFLiteTask@424e.preloadIntoMemory$1");
        return preloadIntoMemory;
    }
}
