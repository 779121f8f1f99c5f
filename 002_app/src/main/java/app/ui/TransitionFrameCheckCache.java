/*
 * Coroutine frame for TransitionFrameTask.checkCache. When an awaited step completes,
 * invokeSuspend records its outcome in result and calls checkCache with this frame. checkCache
 * reads label to continue at the matching step.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.TransitionFrameTask", f = "TransitionFrameTask.kt", l = {123, 124}, m = "checkCache")
public final class TransitionFrameCheckCache extends ContinuationImpl {
    public Object result;
    public int label;
    public final TransitionFrameTask owner;

    public TransitionFrameCheckCache(TransitionFrameTask transitionFrameTask, Continuation<? super TransitionFrameCheckCache> continuation) {
        super(continuation);
        this.owner = transitionFrameTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("TransitionFrameTask@2e86.checkCache$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object checkCache = this.owner.checkCache(this);
        TraceLogger.end("TransitionFrameTask@2e86.checkCache$1");
        return checkCache;
    }
}
