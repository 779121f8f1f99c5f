/*
 * Holds the suspended state of deriveServerTaskId on the transform so that call can pause and
 * later resume. When the awaited result arrives, invokeSuspend stores it, flags the label and
 * calls deriveServerTaskId again with this object, which keeps the workflow state and the recorded
 * progress.
 */
package app.ui;

import com.ss.android.ugc.aweme.theater.creation.generation.workflow.AITheaterCreationAsyncTaskInfoWorkflowStateTransform;

// deriveServerTaskId 的挂起续体，记录结果与状态后重新进入该方法。
@DebugMetadata(c = "com.ss.android.ugc.aweme.theater.creation.generation.workflow.AITheaterCreationAsyncTaskInfoWorkflowStateTransform", f = "AITheaterCreationAsyncTaskInfoWorkflowStateTransform.kt", l = {310, 315}, m = "deriveServerTaskId")
public final class DeriveServerTaskIdContinuation2 extends ContinuationImpl {
    // Keeps the workflow state that deriveServerTaskId reads again after resuming.
    public AsyncTaskWorkflowState L$0;
    public Object result;
    public int label;
    public final AITheaterCreationAsyncTaskInfoWorkflowStateTransform this$0;

    public DeriveServerTaskIdContinuation2(AITheaterCreationAsyncTaskInfoWorkflowStateTransform aITheaterCreationAsyncTaskInfoWorkflowStateTransform, Continuation<? super DeriveServerTaskIdContinuation2> continuation) {
        super((Continuation) continuation);
        this.this$0 = aITheaterCreationAsyncTaskInfoWorkflowStateTransform;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        BaseTracer.beginSection("AITheaterCreationAsyncTaskInfoWorkflowStateTransform@77e7.deriveServerTaskId$1");
        this.result = result;
        // The sign bit marks a resumption, so deriveServerTaskId reuses this continuation instead
        // of allocating another.
        this.label |= Integer.MIN_VALUE;
        // The argument is null because the resumed call restores its input from L$0 and label.
        Object deriveServerTaskId = ((CreationTaskStateTransform) this.this$0).deriveServerTaskId(null, this);
        BaseTracer.endSection("AITheaterCreationAsyncTaskInfoWorkflowStateTransform@77e7.deriveServerTaskId$1");
        return deriveServerTaskId;
    }
}
