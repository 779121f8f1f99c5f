/*
 * Resumes the task's input-handling coroutine, which suspends at two points. invokeSuspend records
 * the delivered value, flags the label as resumed and calls updateTaskState with a null input and
 * itself. It hands back whatever that call returns.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.aichateditor.AIChatEditorMAEServerTask", f = "AIChatEditorMAEServerTask.kt", l = {507, 510}, m = "handleInput")
public final class HandleInputContinuation extends ContinuationImpl {
    public final AIChatEditorMAEServerTask task;
    public int label;
    public Object result;
    public HandleInputContinuation(AIChatEditorMAEServerTask task, Continuation<? super HandleInputContinuation> continuation) {
        super((Continuation) continuation);
        this.task = task;
    }
    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("AIChatEditorMAEServerTask@2b39.handleInput$1");
        this.result = result;
        // Bit 31 marks re-entry; label 2 becomes 0x80000002, leaving the state index in the low
        // bits unchanged.
        this.label = (this.label | (1 << 31));
        Object __result = this.task.updateTaskState(null, this);
        TraceLogger.end("AIChatEditorMAEServerTask@2b39.handleInput$1");
        return (Object) __result;
    }
}
