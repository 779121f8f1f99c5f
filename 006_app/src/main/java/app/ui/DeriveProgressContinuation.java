/*
 * Holds the suspended state of deriveProgress on the transform so that call can pause and later
 * resume. When the awaited result arrives, invokeSuspend stores it, flags the label and calls
 * deriveProgress again with this object, which carries the saved workflow state, another saved
 * value and the recorded progress.
 */
package app.ui;

import com.ss.android.ugc.aweme.theater.creation.generation.workflow.AITheaterCreationAsyncTaskInfoWorkflowStateTransform;

// deriveProgress 的挂起续体，记录结果与状态后重新进入该方法。
@DebugMetadata(c = "com.ss.android.ugc.aweme.theater.creation.generation.workflow.AITheaterCreationAsyncTaskInfoWorkflowStateTransform", f = "AITheaterCreationAsyncTaskInfoWorkflowStateTransform.kt", l = 117, m = "deriveProgress")
public final class DeriveProgressContinuation extends ContinuationImpl {
    /**
     * L$0 keeps the workflow state across the suspension, and L$1 keeps one more value for the
     * resumed call.
     */
    public AsyncTaskWorkflowState L$0;
    public Object L$1;
    public Object result;
    public int label;
    public final AITheaterCreationAsyncTaskInfoWorkflowStateTransform this$0;

    public DeriveProgressContinuation(AITheaterCreationAsyncTaskInfoWorkflowStateTransform aITheaterCreationAsyncTaskInfoWorkflowStateTransform, Continuation<? super DeriveProgressContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = aITheaterCreationAsyncTaskInfoWorkflowStateTransform;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        BaseTracer.beginSection("AITheaterCreationAsyncTaskInfoWorkflowStateTransform@77e7.deriveProgress$1");
        this.result = result;
        // The sign bit marks a resumption, so deriveProgress reuses this continuation rather than
        // wrapping a new one.
        this.label |= Integer.MIN_VALUE;
        // All three arguments are null because the resumed call reads its inputs from the fields
        // saved here.
        Object deriveProgress = ((CreationTaskStateTransform) this.this$0).deriveProgress(null, null, null, this);
        BaseTracer.endSection("AITheaterCreationAsyncTaskInfoWorkflowStateTransform@77e7.deriveProgress$1");
        return deriveProgress;
    }
}
