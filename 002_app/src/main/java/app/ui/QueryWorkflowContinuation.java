/*
 * Resumes AIGCArchNewFrameworkDraftServiceImpl.queryWorkflow after a suspension. invokeSuspend
 * keeps the incoming value in result, ORs Integer.MIN_VALUE into label, and calls queryWorkflow
 * again with a null first argument and this object.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.draft.draftbox.utils.aigc.AIGCArchNewFrameworkDraftServiceImpl;

/** queryWorkflow 挂起调用的续体。 */
@CoroutineDebugInfo(f = "AIGCArchNewFrameworkDraftServiceImpl.kt", c = "com.ss.android.ugc.aweme.tools.draft.draftbox.utils.aigc.AIGCArchNewFrameworkDraftServiceImpl", m = "queryWorkflow", l = 54)
public final class QueryWorkflowContinuation extends StateMachineContinuation {
    public int label;

    public Object result;

    public final AIGCArchNewFrameworkDraftServiceImpl this$0;

    public QueryWorkflowContinuation(AIGCArchNewFrameworkDraftServiceImpl aIGCArchNewFrameworkDraftServiceImpl, ContinuationHandle<? super QueryWorkflowContinuation> continuation) {
        super(continuation);
        this.this$0 = aIGCArchNewFrameworkDraftServiceImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AIGCArchNewFrameworkDraftServiceImpl@3045.queryWorkflow$1");
        result = obj;
        label |= Integer.MIN_VALUE;
        // The returned value, either the finished result or the suspend marker, goes back to the
        // caller after the trace section ends; end runs only after a normal return.
        Object objQueryWorkflow = this$0.queryWorkflow(null, this);
        TraceLogger.end("AIGCArchNewFrameworkDraftServiceImpl@3045.queryWorkflow$1");
        return objQueryWorkflow;
    }
}
