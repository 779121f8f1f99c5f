/*
 * Resume state for AIGCWorkflowCreationServiceImpl.queryWorkflowState. invokeSuspend stores the
 * value delivered on resumption and re-enters that method with this object, so it resumes after
 * its suspension point rather than issuing the query again.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.adaptation.creation.wrapper.AIGCWorkflowCreationServiceImpl;

@ContinuationMetadata(c = "com.ss.android.ugc.aweme.aigc.adaptation.creation.wrapper.AIGCWorkflowCreationServiceImpl",
        f = "AIGCWorkflowCreationServiceImpl.kt", l = {285}, m = "queryWorkflowState")
public final class QueryWorkflowStateContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final AIGCWorkflowCreationServiceImpl service;

    public QueryWorkflowStateContinuation(AIGCWorkflowCreationServiceImpl service,
            Continuation<? super QueryWorkflowStateContinuation> completion) {
        super((Continuation) completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("AIGCWorkflowCreationServiceImpl@b066.queryWorkflowState$1");
        this.result = result;
        // With the sign bit set, the method recognises a resumption and reads label and result
        // from here.
        this.label |= Integer.MIN_VALUE;
        // The null argument is not read as input; the method works from this object's saved state.
        Object resultOrFailure = this.service.queryWorkflowState(null, this);
        TraceLogger.end("AIGCWorkflowCreationServiceImpl@b066.queryWorkflowState$1");
        return resultOrFailure;
    }
}
