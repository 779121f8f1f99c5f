/*
 * Resume state for AIGCWorkflowCreationServiceImpl.queryMergedWorkflowState. invokeSuspend records
 * the value delivered when the awaited work finishes and calls the method again with this object,
 * so it proceeds past its suspension point instead of repeating it.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.adaptation.creation.wrapper.AIGCWorkflowCreationServiceImpl;

@ContinuationMetadata(c = "com.ss.android.ugc.aweme.aigc.adaptation.creation.wrapper.AIGCWorkflowCreationServiceImpl",
        f = "AIGCWorkflowCreationServiceImpl.kt", l = {289}, m = "queryMergedWorkflowState")
public final class QueryMergedWorkflowStateContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final AIGCWorkflowCreationServiceImpl service;

    public QueryMergedWorkflowStateContinuation(AIGCWorkflowCreationServiceImpl service,
            Continuation<? super QueryMergedWorkflowStateContinuation> completion) {
        super((Continuation) completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("AIGCWorkflowCreationServiceImpl@b066.queryMergedWorkflowState$1");
        this.result = result;
        // The sign bit marks a resumption; the method then keeps using this continuation rather
        // than allocating a new one.
        this.label |= Integer.MIN_VALUE;
        // The null argument is ignored on resumption because the saved state drives the call.
        Object resultOrFailure = this.service.queryMergedWorkflowState(null, this);
        TraceLogger.end("AIGCWorkflowCreationServiceImpl@b066.queryMergedWorkflowState$1");
        return resultOrFailure;
    }
}
