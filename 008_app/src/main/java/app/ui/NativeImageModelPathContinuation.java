/*
 * Resumes the owner's getModelPath after a suspension. The incoming value is kept in resumeData,
 * label gets its sign bit set, and the owner is re-entered with this object; whatever it returns,
 * result or suspension marker, goes back unchanged between trace markers.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.ml.tars.task.NativeImageInferenceTFLiteTask", f = "NativeImageInferenceTFLiteTask.kt", l = 365, m = "getModelPath")
public final class NativeImageModelPathContinuation extends ContinuationImpl {
    public final NativeImageInferenceTask owner;
    public int label;
    /**
     * Keeps a path value from before the suspension, because the owner is re-entered with no
     * arguments but this continuation.
     */
    public Object modelPath;
    public Object resumeData;

    public NativeImageModelPathContinuation(NativeImageInferenceTask owner, Continuation<? super NativeImageModelPathContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.enter("NativeImageInferenceTFLiteTask@424e.getModelPath$1");
        this.resumeData = obj;
        label |= Integer.MIN_VALUE;
        Object modelPath = owner.getModelPath(this);
        TraceLogger.exit("NativeImageInferenceTFLiteTask@424e.getModelPath$1");
        return modelPath;
    }
}
