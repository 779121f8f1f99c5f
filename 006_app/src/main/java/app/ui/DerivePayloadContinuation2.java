/*
 * Holds the suspended state of derivePayload on the transform so that call can pause and later
 * resume. When the awaited result arrives, invokeSuspend stores it, flags the label and calls
 * derivePayload again with this object, which carries the saved values and the progress recorded
 * in label.
 */
package app.ui;

import com.ss.android.ugc.aweme.theater.creation.generation.workflow.AITheaterCreationAsyncTaskInfoWorkflowStateTransform;

// derivePayload 的挂起续体，记录结果与状态后重新进入该方法。
@DebugMetadata(c = "com.ss.android.ugc.aweme.theater.creation.generation.workflow.AITheaterCreationAsyncTaskInfoWorkflowStateTransform", f = "AITheaterCreationAsyncTaskInfoWorkflowStateTransform.kt", l = {131, 133}, m = "derivePayload")
public final class DerivePayloadContinuation2 extends ContinuationImpl {
    // L$0 and L$1 keep values that derivePayload needs again after it resumes.
    public Object L$0;
    public Object L$1;
    public Object result;
    public int label;
    public final AITheaterCreationAsyncTaskInfoWorkflowStateTransform this$0;

    public DerivePayloadContinuation2(AITheaterCreationAsyncTaskInfoWorkflowStateTransform aITheaterCreationAsyncTaskInfoWorkflowStateTransform, Continuation<? super DerivePayloadContinuation2> continuation) {
        super((Continuation) continuation);
        this.this$0 = aITheaterCreationAsyncTaskInfoWorkflowStateTransform;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        BaseTracer.beginSection("AITheaterCreationAsyncTaskInfoWorkflowStateTransform@77e7.derivePayload$1");
        this.result = result;
        // Setting the sign bit marks this continuation as being resumed, so derivePayload reuses
        // this object instead of creating a new one.
        this.label |= Integer.MIN_VALUE;
        // The argument is null because the resumed call takes what it needs from this object's
        // fields and label.
        Object derivePayload = ((CreationTaskStateTransform) this.this$0).derivePayload(null, this);
        BaseTracer.endSection("AITheaterCreationAsyncTaskInfoWorkflowStateTransform@77e7.derivePayload$1");
        return derivePayload;
    }
}
