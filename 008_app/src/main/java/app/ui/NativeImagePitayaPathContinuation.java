/*
 * Keeps the suspended state of the owner's queryPitayaModelPath and re-enters it when resumed. The
 * resumed value goes to resumeData, label is flagged, and the owner's answer is returned as is,
 * wrapped in enter and exit trace markers.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.ml.tars.task.NativeImageInferenceTFLiteTask", f = "NativeImageInferenceTFLiteTask.kt", l = 395, m = "queryPitayaModelPath")
public final class NativeImagePitayaPathContinuation extends ContinuationImpl {
    public final NativeImageInferenceTask owner;
    /**
     * Separate from resumeData: this field holds a value kept from before the suspension, while
     * resumeData receives the incoming one.
     */
    public Object result;
    public Object resumeData;
    public int label;

    public NativeImagePitayaPathContinuation(NativeImageInferenceTask owner, Continuation<? super NativeImagePitayaPathContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.enter("NativeImageInferenceTFLiteTask@424e.queryPitayaModelPath$1");
        this.resumeData = obj;
        // The lower bits still mark the resume point; only the top bit is added.
        label |= Integer.MIN_VALUE;
        Object queryPitayaModelPath = owner.queryPitayaModelPath(this);
        TraceLogger.exit("NativeImageInferenceTFLiteTask@424e.queryPitayaModelPath$1");
        return queryPitayaModelPath;
    }
}
