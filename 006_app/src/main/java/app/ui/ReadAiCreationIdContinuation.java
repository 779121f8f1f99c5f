/*
 * Carries the suspended state of
 * AILiveCreationAsyncTaskInfoWorkflowStateTransform.readAiCreationId$suspendImpl. On resume,
 * invokeSuspend records the value, flags the object and re-enters that static method with the
 * captured transform, a null middle argument and itself, inside a named TraceLogger section.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.ailive.workflow.AILiveCreationAsyncTaskInfoWorkflowStateTransform;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.ailive.workflow.AILiveCreationAsyncTaskInfoWorkflowStateTransform", f = "AILiveCreationAsyncTaskInfoWorkflowStateTransform.kt", l = 218, m = "readAiCreationId$suspendImpl")
public final class ReadAiCreationIdContinuation extends ContinuationImpl {
    public Object result;
    public int resultFlags;
    public final AILiveCreationAsyncTaskInfoWorkflowStateTransform transform;

    public ReadAiCreationIdContinuation(AILiveCreationAsyncTaskInfoWorkflowStateTransform transform, Continuation<? super ReadAiCreationIdContinuation> continuation) {
        super((Continuation) continuation);
        this.transform = transform;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("AILiveCreationAsyncTaskInfoWorkflowStateTransform@f3fd.readAiCreationId$1");
        result = value;
        // Top bit marks this object as being resumed; it must be set before the call below.
        resultFlags |= 0x80000000;
        Object outcome = AILiveCreationAsyncTaskInfoWorkflowStateTransform.readAiCreationId$suspendImpl(transform, null, this);
        TraceLogger.end("AILiveCreationAsyncTaskInfoWorkflowStateTransform@f3fd.readAiCreationId$1");
        return outcome;
    }
}
