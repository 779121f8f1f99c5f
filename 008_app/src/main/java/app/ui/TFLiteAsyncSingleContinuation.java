/*
 * Holds the suspended state of the owner's asyncSingle. When resumed it stores the incoming value,
 * flags label and re-enters the owner with this object, returning the answer unchanged between
 * trace markers.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.ml.tars.task.TFLiteNativeTask", f = "TFLiteNativeTask.kt", l = 211, m = "asyncSingle")
public final class TFLiteAsyncSingleContinuation extends ContinuationImpl {
    public final TFLiteNativeTask owner;
    public int label;
    /**
     * This field and those below keep asyncSingle's working values across a suspension, because
     * the re-entry passes null rather than the input.
     */
    public ChainNode input;
    public Object bitmap;
    public Object extra;
    public Object outputs;
    public Object resumeData;
    public Object session;
    public ChainNode tensor;

    public TFLiteAsyncSingleContinuation(TFLiteNativeTask owner, Continuation<? super TFLiteAsyncSingleContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.enter("TFLiteNativeTask@fb10.asyncSingle$1");
        this.resumeData = obj;
        // The lower bits of label still record where the owner resumes.
        label |= Integer.MIN_VALUE;
        Object asyncSingle = owner.asyncSingle(null, this);
        TraceLogger.exit("TFLiteNativeTask@fb10.asyncSingle$1");
        return asyncSingle;
    }
}
