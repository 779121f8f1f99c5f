/*
 * Resumes the owner's downloadResource after a suspension. invokeSuspend stores the resumed value,
 * sets label's sign bit and returns the owner's value or suspension marker unchanged, bracketed by
 * enter and exit traces.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.ml.tars.task.TFLiteNativeTask", f = "TFLiteNativeTask.kt", l = 482, m = "downloadResource")
public final class TFLiteDownloadContinuation extends ContinuationImpl {
    public final TFLiteNativeTask owner;
    public int label;
    /**
     * Holds the resource across the suspension, since the re-entry passes null for it.
     */
    public DataCallback resource;
    public Object resumeData;

    public TFLiteDownloadContinuation(TFLiteNativeTask owner, Continuation<? super TFLiteDownloadContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.enter("TFLiteNativeTask@fb10.downloadResource$1");
        this.resumeData = obj;
        label |= Integer.MIN_VALUE;
        // If this throws, the exit trace is not written.
        Object downloadResource = owner.downloadResource(null, this);
        TraceLogger.exit("TFLiteNativeTask@fb10.downloadResource$1");
        return downloadResource;
    }
}
