/*
 * Keeps the resumable state of a suspended transform in SourceCreationTransformDefaultImpls. L$0
 * keeps a Source across the suspension, and result receives the resumed value. invokeSuspend saves
 * that value, sets the top bit of label, and re-enters transform with this object, returning its
 * result.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.Source;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.aigc.adaptation.creation.model.SourceCreationAsyncTaskInfoWorkflowStateTransform$DefaultImpls", f = "SourceDispatchCreationAsyncTaskInfoWorkflowStateTransform.kt", l = {21}, m = "transform")
public final class SourceCreationTransformContinuation extends ContinuationImpl {
    public Source L$0;
    public Object result;
    public int label;

    public SourceCreationTransformContinuation(Continuation<? super SourceCreationTransformContinuation> continuation) {
        super((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SourceCreationAsyncTaskInfoWorkflowStateTransform@6aad.transform$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object transformResult = SourceCreationTransformDefaultImpls.transform(null, null, null, this);
        TraceLogger.end("SourceCreationAsyncTaskInfoWorkflowStateTransform@6aad.transform$1");
        return transformResult;
    }
}
