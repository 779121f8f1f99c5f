/*
 * Resume frame for TransitionFrameTask.beginTask. invokeSuspend stores the value delivered by the
 * awaited call and flags label as resuming. It then re-enters beginTask with this frame, so that
 * method picks up after its last suspension point.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.TransitionFrameTask", f = "TransitionFrameTask.kt", l = {139, 141}, m = "beginTask")
public final class TransitionFrameBeginTask extends ContinuationImpl {
    public Object result;
    public int label;
    public final TransitionFrameTask owner;

    public TransitionFrameBeginTask(TransitionFrameTask owner, Continuation<? super TransitionFrameBeginTask> continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("TransitionFrameTask@2e86.beginTask$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object beginTask = this.owner.beginTask(this);
        TraceLogger.end("TransitionFrameTask@2e86.beginTask$1");
        return beginTask;
    }
}
