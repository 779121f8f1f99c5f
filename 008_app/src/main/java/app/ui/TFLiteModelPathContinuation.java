/*
 * Re-enters the owner's getModelPath when resumed. The resumed value is stored in resumeData,
 * label is flagged, and the owner's result passes back unchanged between trace calls.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.ml.tars.task.TFLiteNativeTask", f = "TFLiteNativeTask.kt", l = 110, m = "getModelPath")
public final class TFLiteModelPathContinuation extends ContinuationImpl {
    public final TFLiteNativeTask owner;
    public int label;
    /**
     * Keeps a path value from before the suspension, because only this object is passed back to
     * the owner.
     */
    public Object modelPath;
    public Object resumeData;

    public TFLiteModelPathContinuation(TFLiteNativeTask owner, Continuation<? super TFLiteModelPathContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.enter("TFLiteNativeTask@fb10.getModelPath$1");
        this.resumeData = obj;
        // The lower bits of label keep the resume point.
        label |= Integer.MIN_VALUE;
        Object modelPath = owner.getModelPath(this);
        TraceLogger.exit("TFLiteNativeTask@fb10.getModelPath$1");
        return modelPath;
    }
}
