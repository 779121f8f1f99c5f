/*
 * Keeps the suspended state of deriveFailureInfo on CreationTaskStateTransform and re-enters its
 * implementation when the coroutine resumes. The resumed value is stored in data and the label is
 * flagged. The static implementation is then called with this object, so it can read label and
 * state and continue from where it stopped.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.adaptation.creation.model.CreationAsyncTaskInfoWorkflowStateTransform", f = "CreationAsyncTaskInfoWorkflowStateTransform.kt", l = {93}, m = "deriveFailureInfo$suspendImpl")
public final class DeriveFailureInfoContinuation extends ContinuationImpl {
    public Object data;
    public int label;
    public final CreationTaskStateTransform owner;
    // Failure info kept across the suspension point, so the implementation can pick it up again
    // after resuming.
    public FailureInfo state;

    public DeriveFailureInfoContinuation(CreationTaskStateTransform creationTaskStateTransform, Continuation<? super DeriveFailureInfoContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = creationTaskStateTransform;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MethodTrace.enter("CreationAsyncTaskInfoWorkflowStateTransform@bb65.deriveFailureInfo$1");
        this.data = obj;
        // high bit marks a resumed call for the state machine
        this.label |= Integer.MIN_VALUE;
        Object outcome = CreationTaskStateTransform.deriveFailureInfo$suspendImpl(this.owner, null, this);
        MethodTrace.exit("CreationAsyncTaskInfoWorkflowStateTransform@bb65.deriveFailureInfo$1");
        return outcome;
    }
}
