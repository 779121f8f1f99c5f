/*
 * Resume frame for I2VTask.directFinishTask. Each resumption stores the awaited step's value in
 * result, marks label with the sign bit, and passes this frame back to directFinishTask, which
 * uses label to pick its next step.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.I2VTask", f = "I2VTask.kt", l = {329, 332, 340}, m = "directFinishTask")
public final class I2VDirectFinish extends ContinuationImpl {
    public Object result;
    public int label;
    public final I2VTask owner;

    public I2VDirectFinish(I2VTask i2VTask, Continuation<? super I2VDirectFinish> continuation) {
        super(continuation);
        this.owner = i2VTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("I2VTask@a318.directFinishTask$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object directFinishTask = this.owner.directFinishTask(this);
        TraceLogger.end("I2VTask@a318.directFinishTask$1");
        return directFinishTask;
    }
}
