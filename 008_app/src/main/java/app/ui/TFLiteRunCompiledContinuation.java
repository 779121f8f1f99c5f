/*
 * Holds the suspended state of the owner's runCompiledModel. When resumed it saves the incoming
 * value, flags label and re-enters the owner, returning its result or the suspension marker
 * unchanged between trace markers.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.ml.tars.task.TFLiteNativeTask", f = "TFLiteNativeTask.kt", l = 229, m = "runCompiledModel")
public final class TFLiteRunCompiledContinuation extends ContinuationImpl {
    public final TFLiteNativeTask owner;
    public Object result;
    public int label;
    /**
     * The input and session fields keep these values across the suspension, because the re-entry
     * passes null for all three arguments.
     */
    public Object input;
    public Object resumeData;
    public Object session;

    public TFLiteRunCompiledContinuation(TFLiteNativeTask owner, Continuation<? super TFLiteRunCompiledContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.enter("TFLiteNativeTask@fb10.runCompiledModel$1");
        this.resumeData = obj;
        // Adds the sign bit while keeping the resume point in the lower bits.
        label |= Integer.MIN_VALUE;
        Object runCompiledModel = owner.runCompiledModel(null, null, null, this);
        TraceLogger.exit("TFLiteNativeTask@fb10.runCompiledModel$1");
        return runCompiledModel;
    }
}
