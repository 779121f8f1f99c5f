/*
 * Carries the suspended state of the owner's async call and re-enters it on resume. invokeSuspend
 * saves the incoming value in result, flags label, and returns the owner's result or suspension
 * marker unchanged, with trace markers around it.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.ml.tars.task.TFLiteNativeTask", f = "TFLiteNativeTask.kt", l = {67, 69}, m = "async")
public final class TFLiteAsyncContinuation extends ContinuationImpl {
    public final TFLiteNativeTask owner;
    public int label;
    public Object result;

    public TFLiteAsyncContinuation(TFLiteNativeTask owner, Continuation<? super TFLiteAsyncContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.enter("TFLiteNativeTask@fb10.async$1");
        this.result = obj;
        label |= Integer.MIN_VALUE;
        // A throw from the owner skips the exit trace and propagates.
        Object async = owner.async(null, this);
        TraceLogger.exit("TFLiteNativeTask@fb10.async$1");
        return async;
    }
}
