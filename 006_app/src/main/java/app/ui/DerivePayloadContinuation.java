/*
 * Carries the suspended state of
 * AILiveCreationAsyncTaskInfoWorkflowStateTransform.derivePayload$suspendImpl between resumptions.
 * When resumed, invokeSuspend stores the incoming value, sets the top bit of resultFlags and calls
 * back into that static method with this object as its continuation. The call sits inside a named
 * TraceLogger section.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.ailive.workflow.AILiveCreationAsyncTaskInfoWorkflowStateTransform;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.ailive.workflow.AILiveCreationAsyncTaskInfoWorkflowStateTransform", f = "AILiveCreationAsyncTaskInfoWorkflowStateTransform.kt", l = {152, 155}, m = "derivePayload$suspendImpl")
public final class DerivePayloadContinuation extends ContinuationImpl {
    public Object result;
    public int resultFlags;
    // state and pollingContext are never read or set in this class; only result and resultFlags
    // change here.
    public Object state;
    public int resultFlags2;
    public final AILiveCreationAsyncTaskInfoWorkflowStateTransform transform;
    public PollingContext pollingContext;

    public DerivePayloadContinuation(AILiveCreationAsyncTaskInfoWorkflowStateTransform transform, Continuation<? super DerivePayloadContinuation> continuation) {
        super((Continuation) continuation);
        this.transform = transform;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("AILiveCreationAsyncTaskInfoWorkflowStateTransform@f3fd.derivePayload$1");
        result = value;
        // Setting the top bit lets the re-entered method recognise this object as one being
        // resumed rather than a fresh caller's continuation.
        resultFlags |= 0x80000000;
        // The transform captured at construction goes back in with this object; the middle
        // argument is null.
        Object outcome = AILiveCreationAsyncTaskInfoWorkflowStateTransform.derivePayload$suspendImpl(transform, null, this);
        TraceLogger.end("AILiveCreationAsyncTaskInfoWorkflowStateTransform@f3fd.derivePayload$1");
        return outcome;
    }
}
