/*
 * Carries the state of the static markNewFrameworkInfoIfNeeded suspend implementation of
 * BaseAIGCWorkflowAdapter across its pause. On resumption it saves the delivered result, flags the
 * label and calls the implementation again with this continuation. The implementation then
 * finishes the work it paused.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.CreativeModel;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.adaptation.creation.wrapper.BaseAIGCWorkflowAdapter", f = "BaseAIGCWorkflowAdapter.kt", l = 210, m = "markNewFrameworkInfoIfNeeded$suspendImpl")
public final class BaseMarkNewFrameworkInfoIfNeededContinuation<I> extends ContinuationImpl {
    public int label;
    /**
     * The CreativeModel is kept here during the suspension so the method can still reach it after
     * it resumes.
     */
    public CreativeModel model;
    public Object result;
    public final BaseAIGCWorkflowAdapter<I> this$0;

    public BaseMarkNewFrameworkInfoIfNeededContinuation(BaseAIGCWorkflowAdapter<I> baseAIGCWorkflowAdapter, Continuation<? super BaseMarkNewFrameworkInfoIfNeededContinuation> continuation) {
        super(continuation);
        this.this$0 = baseAIGCWorkflowAdapter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("BaseAIGCWorkflowAdapter@1597.markNewFrameworkInfoIfNeeded$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object markNewFrameworkInfoIfNeeded = BaseAIGCWorkflowAdapter.markNewFrameworkInfoIfNeeded(this.this$0, null, null, this);
        TraceLogger.end("BaseAIGCWorkflowAdapter@1597.markNewFrameworkInfoIfNeeded$1");
        return markNewFrameworkInfoIfNeeded;
    }
}
