/*
 * Resumes the owner's queryPitayaModelPath after a suspension. invokeSuspend stores the incoming
 * value in resumeData, flags label and returns whatever the owner gives, result or suspension
 * marker, between trace markers.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.ml.tars.task.TFLiteNativeTask", f = "TFLiteNativeTask.kt", l = 139, m = "queryPitayaModelPath")
public final class TFLitePitayaPathContinuation extends ContinuationImpl {
    public final TFLiteNativeTask owner;
    /**
     * Keeps a value from before the suspension, separate from the resumed value in resumeData.
     */
    public Object result;
    public Object resumeData;
    public int label;

    public TFLitePitayaPathContinuation(TFLiteNativeTask owner, Continuation<? super TFLitePitayaPathContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.enter("TFLiteNativeTask@fb10.queryPitayaModelPath$1");
        this.resumeData = obj;
        // Only the sign bit changes; the lower bits still mark the resume point.
        label |= Integer.MIN_VALUE;
        Object queryPitayaModelPath = owner.queryPitayaModelPath(this);
        TraceLogger.exit("TFLiteNativeTask@fb10.queryPitayaModelPath$1");
        return queryPitayaModelPath;
    }
}
