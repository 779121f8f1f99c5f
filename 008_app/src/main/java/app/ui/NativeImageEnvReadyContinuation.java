/*
 * Carries the suspended state of the owner's observableEnvReady and resumes it. Each resume saves
 * the incoming value in result, flags label and calls the owner again with this continuation, then
 * returns its value or the suspension marker unchanged between the two trace calls.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.ml.tars.task.NativeImageInferenceTFLiteTask", f = "NativeImageInferenceTFLiteTask.kt", l = {460, 471}, m = "observableEnvReady")
public final class NativeImageEnvReadyContinuation extends ContinuationImpl {
    public final NativeImageInferenceTask owner;
    public int label;
    public Object result;

    public NativeImageEnvReadyContinuation(NativeImageInferenceTask owner, Continuation<? super NativeImageEnvReadyContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.enter("NativeImageInferenceTFLiteTask@424e.observableEnvReady$1");
        this.result = obj;
        // Only the sign bit changes; the resume point in the lower bits is kept.
        label |= Integer.MIN_VALUE;
        // If this call throws, the exit trace is not written and the exception propagates.
        Object observableEnvReady = owner.observableEnvReady(this);
        TraceLogger.exit("NativeImageInferenceTFLiteTask@424e.observableEnvReady$1");
        return observableEnvReady;
    }
}
