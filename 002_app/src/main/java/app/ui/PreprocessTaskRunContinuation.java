/*
 * Resume state for ImagePreprocessChildTask.run: on resumption it records the result and re-enters
 * run on the owning task with itself as continuation, inside a trace section.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.aicreation.childtask.AICreationImagePreprocessTask", f = "AICreationImagePreprocessTask.kt", l = {39, 40, 46, 58, 71, 123}, m = "run")
public final class PreprocessTaskRunContinuation extends ContinuationImpl {

    // Slot for an ImagePreprocessInput kept across suspensions; this class never reads or writes
    // it.
    public ImagePreprocessInput task;
    public Object result;
    public int label;
    public final ImagePreprocessChildTask owner;


    public PreprocessTaskRunContinuation(ImagePreprocessChildTask task, Continuation<? super PreprocessTaskRunContinuation> continuation) {
        super((Continuation<Object>)continuation);
        this.owner = task;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("AICreationImagePreprocessTask@b4bf.run$1");
        this.result = obj;
        // Sign bit on label marks a resumption under the coroutine convention.
        this.label |= Integer.MIN_VALUE;
        Object run = owner.run(null, this);
        TraceLogger.endSection("AICreationImagePreprocessTask@b4bf.run$1");
        return run;
    }
}
