/*
 * Resume frame for I2VTask.beginTask. invokeSuspend records the resumed value in result, sets the
 * resumption flag on label and calls beginTask again with this frame, so the method continues
 * after its last suspension.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.I2VTask", f = "I2VTask.kt", l = {164, 166}, m = "beginTask")
public final class I2VBeginTask extends ContinuationImpl {
    public Object result;
    public int label;
    public final I2VTask owner;

    public I2VBeginTask(I2VTask i2VTask, Continuation<? super I2VBeginTask> continuation) {
        super(continuation);
        this.owner = i2VTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("I2VTask@a318.beginTask$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object beginTask = this.owner.beginTask(this);
        TraceLogger.end("I2VTask@a318.beginTask$1");
        return beginTask;
    }
}
