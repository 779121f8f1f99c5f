/*
 * Holds the suspended state of deriveServerTaskStatus on the transform so that call can pause and
 * later resume. When the awaited result arrives, invokeSuspend stores it, flags the label and
 * calls deriveServerTaskStatus again with this object. Only the result and label are kept, with no
 * saved locals.
 */
package app.ui;

import com.ss.android.ugc.aweme.theater.creation.generation.workflow.AITheaterCreationAsyncTaskInfoWorkflowStateTransform;

// deriveServerTaskStatus 的挂起续体，记录结果与状态后重新进入该方法。
@DebugMetadata(c = "com.ss.android.ugc.aweme.theater.creation.generation.workflow.AITheaterCreationAsyncTaskInfoWorkflowStateTransform", f = "AITheaterCreationAsyncTaskInfoWorkflowStateTransform.kt", l = 109, m = "deriveServerTaskStatus")
public final class DeriveServerTaskStatusContinuation2 extends ContinuationImpl {
    /**
     * Receives the value delivered on resumption, which the resumed call reads.
     */
    public Object result;
    public int label;
    public final AITheaterCreationAsyncTaskInfoWorkflowStateTransform this$0;

    public DeriveServerTaskStatusContinuation2(AITheaterCreationAsyncTaskInfoWorkflowStateTransform aITheaterCreationAsyncTaskInfoWorkflowStateTransform, Continuation<? super DeriveServerTaskStatusContinuation2> continuation) {
        super((Continuation) continuation);
        this.this$0 = aITheaterCreationAsyncTaskInfoWorkflowStateTransform;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        BaseTracer.beginSection("AITheaterCreationAsyncTaskInfoWorkflowStateTransform@77e7.deriveServerTaskStatus$1");
        this.result = result;
        // The sign bit marks a resumption, so deriveServerTaskStatus reuses this continuation
        // instead of creating a new one.
        this.label |= Integer.MIN_VALUE;
        // The argument is null because the resumed call continues from label and result.
        Object deriveServerTaskStatus = ((CreationTaskStateTransform) this.this$0).deriveServerTaskStatus(null, this);
        BaseTracer.endSection("AITheaterCreationAsyncTaskInfoWorkflowStateTransform@77e7.deriveServerTaskStatus$1");
        return deriveServerTaskStatus;
    }
}
