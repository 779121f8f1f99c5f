/*
 * Holds the suspended state of NativeImageInferenceTask.asyncSingle. label records the resume
 * point, and model, input, request and result carry the method's values across the suspension.
 * Resuming stores the delivered value and re-enters owner.asyncSingle with this object.
 */
package app.ui;

@ContinuationMetadata(c = "com.ss.android.ugc.aweme.ml.tars.task.NativeImageInferenceTFLiteTask", f = "NativeImageInferenceTFLiteTask.kt", l = 129, m = "asyncSingle")
public final class AsyncSingleContinuation extends ContinuationImpl {
    public ChainNode model;
    public Object input;
    public Object request;
    public Object result;
    public Object rawResult;

    public int label;

    public final NativeImageInferenceTask owner;

    public AsyncSingleContinuation(NativeImageInferenceTask owner, Continuation<? super AsyncSingleContinuation> completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("NativeImageInferenceTFLiteTask@424e.asyncSingle$1");
        // The resumed value goes into rawResult, not result, and the other fields are left as they
        // were.
        this.rawResult = obj;
        // The sign bit tells asyncSingle this is a resumed frame and that it should continue from
        // label.
        this.label |= Integer.MIN_VALUE;
        Object single = this.owner.asyncSingle(null, this);
        TraceLogger.end("NativeImageInferenceTFLiteTask@424e.asyncSingle$1");
        return single;
    }
}
