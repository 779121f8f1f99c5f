/*
 * Holds the suspended state of the owner's downloadResource and re-enters it on resume.
 * invokeSuspend stores the resumed value, flags label, calls the owner with this object and passes
 * its answer straight back, bracketed by enter and exit trace markers.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.ml.tars.task.NativeImageInferenceTFLiteTask", f = "NativeImageInferenceTFLiteTask.kt", l = 431, m = "downloadResource")
public final class NativeImageDownloadContinuation extends ContinuationImpl {
    public final NativeImageInferenceTask owner;
    public int label;
    /**
     * Keeps the resource across a suspension, since the re-entry passes null in its place.
     */
    public DataCallback resource;
    public Object resumeData;

    public NativeImageDownloadContinuation(NativeImageInferenceTask owner, Continuation<? super NativeImageDownloadContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.enter("NativeImageInferenceTFLiteTask@424e.downloadResource$1");
        this.resumeData = obj;
        // Sets only the sign bit, leaving the lower bits that record where the owner resumes.
        label |= Integer.MIN_VALUE;
        Object downloadResource = owner.downloadResource(null, this);
        TraceLogger.exit("NativeImageInferenceTFLiteTask@424e.downloadResource$1");
        return downloadResource;
    }
}
