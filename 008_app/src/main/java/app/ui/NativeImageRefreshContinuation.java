/*
 * Keeps the suspended state of the owner's refreshPitayaModelIfNeeded and resumes it. Each resume
 * stores the incoming value in result, flags label and calls the owner with this continuation,
 * returning the owner's value or the suspension marker unchanged, between enter and exit traces.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.ml.tars.task.NativeImageInferenceTFLiteTask", f = "NativeImageInferenceTFLiteTask.kt", l = {384, 386}, m = "refreshPitayaModelIfNeeded")
public final class NativeImageRefreshContinuation extends ContinuationImpl {
    public final NativeImageInferenceTask owner;
    public int label;
    public Object result;

    public NativeImageRefreshContinuation(NativeImageInferenceTask owner, Continuation<? super NativeImageRefreshContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.enter("NativeImageInferenceTFLiteTask@424e.refreshPitayaModelIfNeeded$1");
        this.result = obj;
        // The sign bit is added while the lower bits keep the resume point.
        label |= Integer.MIN_VALUE;
        // If this call throws, the exit trace is skipped.
        Object refreshPitayaModelIfNeeded = owner.refreshPitayaModelIfNeeded(this);
        TraceLogger.exit("NativeImageInferenceTFLiteTask@424e.refreshPitayaModelIfNeeded$1");
        return refreshPitayaModelIfNeeded;
    }
}
