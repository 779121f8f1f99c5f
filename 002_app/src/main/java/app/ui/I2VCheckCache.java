/*
 * Coroutine frame for I2VTask.checkCache. When an awaited step completes, invokeSuspend saves the
 * step's outcome and re-enters checkCache with this frame, and label then selects where checkCache
 * continues.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.I2VTask", f = "I2VTask.kt", l = {148, 149}, m = "checkCache")
public final class I2VCheckCache extends ContinuationImpl {
    public Object result;
    public int label;
    public final I2VTask owner;

    public I2VCheckCache(I2VTask i2VTask, Continuation<? super I2VCheckCache> continuation) {
        super(continuation);
        this.owner = i2VTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("I2VTask@a318.checkCache$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object checkCache = this.owner.checkCache(this);
        TraceLogger.end("I2VTask@a318.checkCache$1");
        return checkCache;
    }
}
