/*
 * Resumes the owner's asyncBatch after a suspension. The resumed value goes into resumeData, label
 * is flagged, and the owner's answer returns unchanged between trace markers.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.ml.tars.task.TFLiteNativeTask", f = "TFLiteNativeTask.kt", l = 79, m = "asyncBatch")
public final class TFLiteAsyncBatchContinuation extends ContinuationImpl {
    public final TFLiteNativeTask owner;
    public int label;
    /**
     * Keeps the inputs across the suspension, since the re-entry passes null for them.
     */
    public ChainNode inputs;
    public Object resumeData;

    public TFLiteAsyncBatchContinuation(TFLiteNativeTask owner, Continuation<? super TFLiteAsyncBatchContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.enter("TFLiteNativeTask@fb10.asyncBatch$1");
        this.resumeData = obj;
        // Only the sign bit is set; the resume point in the lower bits is kept.
        label |= Integer.MIN_VALUE;
        Object asyncBatch = owner.asyncBatch(null, this);
        TraceLogger.exit("TFLiteNativeTask@fb10.asyncBatch$1");
        return asyncBatch;
    }
}
