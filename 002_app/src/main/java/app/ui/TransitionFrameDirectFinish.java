/*
 * Resume frame for TransitionFrameTask.directFinishTask. On each resumption it stores the awaited
 * step's value and marks label with the sign bit. It then passes itself back to directFinishTask,
 * which clears the bit and carries on from the saved step.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.TransitionFrameTask", f = "TransitionFrameTask.kt", l = {250, 253, 261}, m = "directFinishTask")
public final class TransitionFrameDirectFinish extends ContinuationImpl {
    public Object result;
    public int label;
    public final TransitionFrameTask owner;

    public TransitionFrameDirectFinish(TransitionFrameTask transitionFrameTask, Continuation<? super TransitionFrameDirectFinish> continuation) {
        super(continuation);
        this.owner = transitionFrameTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("TransitionFrameTask@2e86.directFinishTask$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object directFinishTask = this.owner.directFinishTask(this);
        TraceLogger.end("TransitionFrameTask@2e86.directFinishTask$1");
        return directFinishTask;
    }
}
