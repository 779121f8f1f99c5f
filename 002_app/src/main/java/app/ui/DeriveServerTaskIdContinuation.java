/*
 * Keeps the suspended state of deriveServerTaskId on CreationTaskStateTransform between suspension
 * and resumption.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.adaptation.creation.model.CreationAsyncTaskInfoWorkflowStateTransform", f = "CreationAsyncTaskInfoWorkflowStateTransform.kt", l = {289}, m = "deriveServerTaskId$suspendImpl")
public final class DeriveServerTaskIdContinuation extends ContinuationImpl {
    public int label;
    public final CreationTaskStateTransform owner;
    public Object result;

    public DeriveServerTaskIdContinuation(CreationTaskStateTransform creationTaskStateTransform, Continuation<? super DeriveServerTaskIdContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = creationTaskStateTransform;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MethodTrace.enter("CreationAsyncTaskInfoWorkflowStateTransform@bb65.deriveServerTaskId$1");
        // The resumed value is stored before re-entry, so the implementation can read it from this
        // object.
        this.result = obj;
        // high bit marks a resumed call for the state machine
        this.label |= Integer.MIN_VALUE;
        // The implementation sees the flagged label and takes its inputs from this continuation,
        // not from the null argument. It returns either its result or Kotlin's suspension marker
        // if it suspends again.
        Object outcome = CreationTaskStateTransform.deriveServerTaskId$suspendImpl(this.owner, null, this);
        MethodTrace.exit("CreationAsyncTaskInfoWorkflowStateTransform@bb65.deriveServerTaskId$1");
        return outcome;
    }
}
