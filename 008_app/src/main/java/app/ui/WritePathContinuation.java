/*
 * Holds the resumable state for the suspending writePath call of a metadata task: three saved
 * objects, the last result and the step label. On resume it records the result, marks the label
 * and calls writePath again with itself as the continuation, inside a trace section.
 */
package app.ui;

// Continuation state of the suspending AIC2PAMetadataTask.writePath call
@ContinuationDebugInfo(c = "com.ss.android.ugc.aweme.aigc.pipeline.task.AIC2PAMetadataTask", f = "AIC2PAMetadataTask.kt", l = 94, m = "writePath")
public final class WritePathContinuation extends ContinuationBase {
    public Object spill0;
    public Object spill1;
    public Object spill2;
    public Object result;
    public int label;
    public final AIC2PAMetadataTask task;

    public WritePathContinuation(AIC2PAMetadataTask task, SuspendContinuation<? super WritePathContinuation> continuation) {
        super(continuation);
        this.task = task;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("AIC2PAMetadataTask@bd62.writePath$1");
        this.result = obj;
        // Sign bit marks the continuation as being resumed
        this.label |= Integer.MIN_VALUE;
        // All three ordinary arguments are null; the state travels in this object.
        Object writePathResult = this.task.writePath(null, null, null, this);
        TraceLogger.endSection("AIC2PAMetadataTask@bd62.writePath$1");
        return writePathResult;
    }
}
