/*
 * Resumes a suspended transform on SourceDispatchCreationAsyncTaskInfoWorkflowStateTransform. The
 * trace section is named transformDefault, but invokeSuspend calls transformSource with two null
 * arguments and this continuation, after storing the incoming value and setting the sign bit of
 * label.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.Source;

/** transformDefault 挂起调用的续体。 */
@CoroutineDebugInfo(f = "SourceDispatchCreationAsyncTaskInfoWorkflowStateTransform.kt", c = "com.ss.android.ugc.aweme.aigc.adaptation.creation.model.SourceDispatchCreationAsyncTaskInfoWorkflowStateTransform", m = "transformDefault", l = 53)
public final class SourceDispatchTransformDefaultContinuation extends StateMachineContinuation {
    /**
     * L$1, typed Source, is the only L$ field declared, and this class never assigns it.
     */
    public Source L$1;

    public int label;

    public Object result;

    public final SourceDispatchCreationAsyncTaskInfoWorkflowStateTransform this$0;

    public SourceDispatchTransformDefaultContinuation(SourceDispatchCreationAsyncTaskInfoWorkflowStateTransform sourceDispatchCreationAsyncTaskInfoWorkflowStateTransform, ContinuationHandle<? super SourceDispatchTransformDefaultContinuation> continuation) {
        super(continuation);
        this.this$0 = sourceDispatchCreationAsyncTaskInfoWorkflowStateTransform;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SourceDispatchCreationAsyncTaskInfoWorkflowStateTransform@39e0.transformDefault$1");
        result = obj;
        // A label of 1 becomes -2147483647, and the step number survives in the low bits.
        label |= Integer.MIN_VALUE;
        Object objTransformSource = this$0.transformSource(null, null, this);
        TraceLogger.end("SourceDispatchCreationAsyncTaskInfoWorkflowStateTransform@39e0.transformDefault$1");
        return objTransformSource;
    }
}
