/*
 * Resume frame for TemplateFL2VTask.directFinishTask. Each time an awaited step finishes,
 * invokeSuspend stores its value in result and hands this frame back to directFinishTask. That
 * method sees the sign bit on label, clears it, and continues from the recorded point.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.TemplateFL2VTask", f = "TemplateFL2VTask.kt", l = {256, 258, 266}, m = "directFinishTask")
public final class TemplateFL2VDirectFinish extends ContinuationImpl {
    public Object result;
    public int label;
    public final TemplateFL2VTask owner;

    public TemplateFL2VDirectFinish(TemplateFL2VTask templateFL2VTask, Continuation<? super TemplateFL2VDirectFinish> continuation) {
        super(continuation);
        this.owner = templateFL2VTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("TemplateFL2VTask@409a.directFinishTask$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object directFinishTask = this.owner.directFinishTask(this);
        TraceLogger.end("TemplateFL2VTask@409a.directFinishTask$1");
        return directFinishTask;
    }
}
