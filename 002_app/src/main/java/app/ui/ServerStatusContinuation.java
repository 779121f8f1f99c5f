/*
 * Keeps the suspended state of the top-level function serverStatusOrZero, which has no owning
 * instance. It re-enters that function when the coroutine resumes.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.adaptation.creation.model.CreationAsyncTaskInfoWorkflowStateTransformKt", f = "CreationAsyncTaskInfoWorkflowStateTransform.kt", l = {289, 293}, m = "serverStatusOrZero")
public final class ServerStatusContinuation extends ContinuationImpl {
    public int label;
    public Object result;

    public ServerStatusContinuation(Continuation<? super ServerStatusContinuation> continuation) {
        super((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MethodTrace.enter("CreationAsyncTaskInfoWorkflowStateTransformKt@7df6.serverStatusOrZero$1");
        this.result = obj;
        // high bit marks a resumed call for the state machine
        this.label |= Integer.MIN_VALUE;
        // With no owner to pass, this continuation alone carries the state. serverStatusOrZero
        // reads the flagged label and the stored result to resume.
        Object outcome = CreationTaskStatusKt.serverStatusOrZero(null, this);
        MethodTrace.exit("CreationAsyncTaskInfoWorkflowStateTransformKt@7df6.serverStatusOrZero$1");
        return outcome;
    }
}
