/*
 * Resume state for ImagePreprocessChildTask.beginTask: when resumed it stores the result and calls
 * beginTask on the owning task again with itself as continuation, bracketed by a trace section.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.aicreation.childtask.AICreationImagePreprocessTask", f = "AICreationImagePreprocessTask.kt", l = {135, 146}, m = "beginTask")
public final class PreprocessTaskBeginContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final ImagePreprocessChildTask owner;

    public PreprocessTaskBeginContinuation(ImagePreprocessChildTask task, Continuation<? super PreprocessTaskBeginContinuation> continuation) {
        super((Continuation<Object>)continuation);
        this.owner = task;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("AICreationImagePreprocessTask@b4bf.beginTask$1");
        this.result = obj;
        // Sets label's sign bit, the coroutine convention that marks this as a resumption.
        this.label |= Integer.MIN_VALUE;
        Object beginTask = owner.beginTask(null, this);
        TraceLogger.endSection("AICreationImagePreprocessTask@b4bf.beginTask$1");
        // Either the finished value or the suspension marker.
        return beginTask;
    }
}
