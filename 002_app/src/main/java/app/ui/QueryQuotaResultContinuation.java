/*
 * Resume state for AIGCWorkflowCreationServiceImpl.queryQuotaResult, which may suspend more than
 * once. The creation id is kept here between suspensions. Each resumption stores its value and
 * re-enters the method with this object, which continues from the step in label.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.adaptation.creation.wrapper.AIGCWorkflowCreationServiceImpl;

@ContinuationMetadata(c = "com.ss.android.ugc.aweme.aigc.adaptation.creation.wrapper.AIGCWorkflowCreationServiceImpl",
        f = "AIGCWorkflowCreationServiceImpl.kt", l = {293, 571, 294, 575}, m = "queryQuotaResult")
public final class QueryQuotaResultContinuation extends ContinuationImpl {
    public int label;
    // Holds the creation id across suspensions, since the re-entered call passes null for it.
    public Object creationIdArg;
    public Object result;
    public final AIGCWorkflowCreationServiceImpl service;

    public QueryQuotaResultContinuation(AIGCWorkflowCreationServiceImpl service,
            Continuation<? super QueryQuotaResultContinuation> completion) {
        super((Continuation) completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("AIGCWorkflowCreationServiceImpl@b066.queryQuotaResult$1");
        this.result = result;
        // The sign bit marks re-entry, so the method reuses this object and its saved label.
        this.label |= Integer.MIN_VALUE;
        Object resultOrFailure = this.service.queryQuotaResult(null, this);
        TraceLogger.end("AIGCWorkflowCreationServiceImpl@b066.queryQuotaResult$1");
        return resultOrFailure;
    }
}
