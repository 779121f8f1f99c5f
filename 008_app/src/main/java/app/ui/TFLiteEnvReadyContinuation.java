/*
 * Keeps the suspended state of the owner's observableEnvReady and resumes it. Each resume puts the
 * incoming value in result, flags label and calls the owner with this object, passing back its
 * value or the suspension marker between trace markers.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.ml.tars.task.TFLiteNativeTask", f = "TFLiteNativeTask.kt", l = {517, 528}, m = "observableEnvReady")
public final class TFLiteEnvReadyContinuation extends ContinuationImpl {
    public final TFLiteNativeTask owner;
    public int label;
    public Object result;

    public TFLiteEnvReadyContinuation(TFLiteNativeTask owner, Continuation<? super TFLiteEnvReadyContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.enter("TFLiteNativeTask@fb10.observableEnvReady$1");
        this.result = obj;
        // Sets only the top bit; the resume point in the lower bits is untouched.
        label |= Integer.MIN_VALUE;
        Object observableEnvReady = owner.observableEnvReady(this);
        TraceLogger.exit("TFLiteNativeTask@fb10.observableEnvReady$1");
        return observableEnvReady;
    }
}
