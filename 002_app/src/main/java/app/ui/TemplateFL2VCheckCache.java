/*
 * Coroutine frame for TemplateFL2VTask.checkCache. When an awaited step completes, invokeSuspend
 * saves the result, sets the resumption bit on label and calls checkCache with this frame, so it
 * continues at the stored point.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.TemplateFL2VTask", f = "TemplateFL2VTask.kt", l = {121, 122}, m = "checkCache")
public final class TemplateFL2VCheckCache extends ContinuationImpl {
    public Object result;
    public int label;
    public final TemplateFL2VTask owner;

    public TemplateFL2VCheckCache(TemplateFL2VTask templateFL2VTask, Continuation<? super TemplateFL2VCheckCache> continuation) {
        super(continuation);
        this.owner = templateFL2VTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("TemplateFL2VTask@409a.checkCache$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object checkCache = this.owner.checkCache(this);
        TraceLogger.end("TemplateFL2VTask@409a.checkCache$1");
        return checkCache;
    }
}
