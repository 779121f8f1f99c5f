/*
 * Holds the suspended state of NativeImageInferenceTask.async between its suspension points. label
 * records where to resume, result receives the value delivered on resumption, and model keeps a
 * ChainNode alive across the suspension. Resuming re-enters owner.async with this object.
 */
package app.ui;

@ContinuationMetadata(c = "com.ss.android.ugc.aweme.ml.tars.task.NativeImageInferenceTFLiteTask", f = "NativeImageInferenceTFLiteTask.kt", l = {98,
        102}, m = "async")
public final class AsyncContinuation extends ContinuationImpl {
    public ChainNode model;
    public Object result;
    public int label;
    public final NativeImageInferenceTask owner;

    public AsyncContinuation(NativeImageInferenceTask owner, Continuation<? super AsyncContinuation> completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("NativeImageInferenceTFLiteTask@424e.async$1");
        this.result = obj;
        // Setting the sign bit marks this object as a resumed frame, so owner.async picks up from
        // the stored label using these fields.
        this.label |= Integer.MIN_VALUE;
        Object result = this.owner.async(null, this);
        TraceLogger.end("NativeImageInferenceTFLiteTask@424e.async$1");
        return result;
    }
}
