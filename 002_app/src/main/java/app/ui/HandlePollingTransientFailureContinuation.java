/*
 * Resumes the task's handling of a transient polling failure after its one suspension point. The
 * resumed value is kept in result, and the label gets its resume flag. handleTransientError is
 * then called with 0, two nulls and this object. Its return value, a final result or the suspended
 * marker, passes straight back.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.aichateditor.AIChatEditorMAEServerTask", f = "AIChatEditorMAEServerTask.kt", l = 386, m = "handlePollingTransientFailure")
public final class HandlePollingTransientFailureContinuation extends ContinuationImpl {
    public final AIChatEditorMAEServerTask task;
    public int label;
    public Object result;
    public HandlePollingTransientFailureContinuation(AIChatEditorMAEServerTask task, Continuation<? super HandlePollingTransientFailureContinuation> continuation) {
        super((Continuation) continuation);
        this.task = task;
    }
    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("AIChatEditorMAEServerTask@2b39.handlePollingTransientFailure$1");
        this.result = result;
        // Label 1 becomes 0x80000001 here; the high bit flags resumption.
        this.label = (this.label | (1 << 31));
        // The 0 and null arguments come from no field, so only this continuation carries state
        // into the call.
        Object __result = this.task.handleTransientError(0, null, null, this);
        TraceLogger.end("AIChatEditorMAEServerTask@2b39.handlePollingTransientFailure$1");
        return (Object) __result;
    }
}
