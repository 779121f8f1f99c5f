/*
 * Holds the suspended state of the owner's getSession and resumes it. The incoming value goes into
 * result, label's sign bit is set, and the owner is called again with this object; its return, a
 * session or the suspension marker, passes back unchanged between trace markers.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.ml.tars.task.NativeImageInferenceTFLiteTask", f = "NativeImageInferenceTFLiteTask.kt", l = 169, m = "getSession")
public final class NativeImageSessionContinuation extends ContinuationImpl {
    public final NativeImageInferenceTask owner;
    public Object result;
    public int label;

    public NativeImageSessionContinuation(NativeImageInferenceTask owner, Continuation<? super NativeImageSessionContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.enter("NativeImageInferenceTFLiteTask@424e.getSession$1");
        this.result = obj;
        // The lower bits of label, which hold the resume point, stay as they were.
        label |= Integer.MIN_VALUE;
        Object session = owner.getSession(this);
        TraceLogger.exit("NativeImageInferenceTFLiteTask@424e.getSession$1");
        return session;
    }
}
