/*
 * Resumes the task's invalid-input failure path after its one suspension point. The resumed value
 * goes into result, and label gets its resume flag. failInvalidInput is then called with two nulls
 * and this object as the continuation. Its return value, possibly the suspended marker, is passed
 * back unchanged.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.aichateditor.AIChatEditorMAEServerTask", f = "AIChatEditorMAEServerTask.kt", l = 500, m = "failInvalidInput")
public final class FailInvalidInputContinuation extends ContinuationImpl {
    public final AIChatEditorMAEServerTask task;
    public Object spill;
    public int label;
    public Object result;
    public FailInvalidInputContinuation(AIChatEditorMAEServerTask task, Continuation<? super FailInvalidInputContinuation> continuation) {
        super((Continuation) continuation);
        this.task = task;
    }
    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("AIChatEditorMAEServerTask@2b39.failInvalidInput$1");
        // The value is stored before the call, so it is already in place when failInvalidInput
        // runs with this object.
        this.result = result;
        // Bit 31 flags re-entry; label 0 becomes 0x80000000.
        this.label = (this.label | (1 << 31));
        Object __result = this.task.failInvalidInput(null, null, this);
        TraceLogger.end("AIChatEditorMAEServerTask@2b39.failInvalidInput$1");
        return (Object) __result;
    }
}
