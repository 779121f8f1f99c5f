/*
 * Carries the suspended state of
 * AILiveCreationAsyncTaskInfoWorkflowStateTransform.deriveServerTaskStatus$suspendImpl between
 * resumptions. On resume, invokeSuspend records the value, flags the object and re-enters that
 * static method with the captured transform and itself. A TraceLogger section brackets the call.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.ailive.workflow.AILiveCreationAsyncTaskInfoWorkflowStateTransform;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.ailive.workflow.AILiveCreationAsyncTaskInfoWorkflowStateTransform", f = "AILiveCreationAsyncTaskInfoWorkflowStateTransform.kt", l = 147, m = "deriveServerTaskStatus$suspendImpl")
public final class DeriveServerTaskStatusContinuation extends ContinuationImpl {
    public Object result;
    public int resultFlags;
    public final AILiveCreationAsyncTaskInfoWorkflowStateTransform transform;

    public DeriveServerTaskStatusContinuation(AILiveCreationAsyncTaskInfoWorkflowStateTransform transform, Continuation<? super DeriveServerTaskStatusContinuation> continuation) {
        super((Continuation) continuation);
        this.transform = transform;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("AILiveCreationAsyncTaskInfoWorkflowStateTransform@f3fd.deriveServerTaskStatus$1");
        // Both this write and the flag below must happen before the call, because the re-entered
        // method reaches them only through this object.
        result = value;
        resultFlags |= 0x80000000;
        // Only the transform and this continuation carry information here; the middle argument is
        // null.
        Object outcome = AILiveCreationAsyncTaskInfoWorkflowStateTransform.deriveServerTaskStatus$suspendImpl(transform, null, this);
        TraceLogger.end("AILiveCreationAsyncTaskInfoWorkflowStateTransform@f3fd.deriveServerTaskStatus$1");
        return outcome;
    }
}
