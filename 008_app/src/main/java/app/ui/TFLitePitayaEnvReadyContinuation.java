/*
 * Holds the suspended state of the owner's observablePitayaEnvReady and resumes it. The incoming
 * value goes into result, label's sign bit is set, and the owner is re-entered with this object;
 * its return passes through unchanged between enter and exit traces.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.ml.tars.task.TFLiteNativeTask", f = "TFLiteNativeTask.kt", l = 533, m = "observablePitayaEnvReady")
public final class TFLitePitayaEnvReadyContinuation extends ContinuationImpl {
    public final TFLiteNativeTask owner;
    public int label;
    public Object result;

    public TFLitePitayaEnvReadyContinuation(TFLiteNativeTask owner, Continuation<? super TFLitePitayaEnvReadyContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.enter("TFLiteNativeTask@fb10.observablePitayaEnvReady$1");
        this.result = obj;
        label |= Integer.MIN_VALUE;
        // A throw here skips the exit trace and reaches the caller.
        Object observablePitayaEnvReady = owner.observablePitayaEnvReady(this);
        TraceLogger.exit("TFLiteNativeTask@fb10.observablePitayaEnvReady$1");
        return observablePitayaEnvReady;
    }
}
