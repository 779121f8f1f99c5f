/*
 * Resume state for AIGCWorkflowCreationServiceImpl.getTaskInfoByCreationIds. The service parks its
 * inputs and the list it is building in these fields while suspended. invokeSuspend saves the
 * value delivered on resumption and re-enters the method with this object, so it continues from
 * the step in label.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.adaptation.creation.wrapper.AIGCWorkflowCreationServiceImpl;

@ContinuationMetadata(c = "com.ss.android.ugc.aweme.aigc.adaptation.creation.wrapper.AIGCWorkflowCreationServiceImpl",
        f = "AIGCWorkflowCreationServiceImpl.kt", l = {314, 316}, m = "getTaskInfoByCreationIds")
public final class GetTaskInfoByCreationIdsContinuation extends ContinuationImpl {
    // argList, creationIdsArg and resultList keep the inputs and the partly filled result alive
    // between suspensions.
    public Object argList;
    public Object creationIdsArg;
    public Object resultList;
    public int label;
    public Object result;
    public final AIGCWorkflowCreationServiceImpl service;

    public GetTaskInfoByCreationIdsContinuation(AIGCWorkflowCreationServiceImpl service,
            Continuation<? super GetTaskInfoByCreationIdsContinuation> completion) {
        super((Continuation) completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("AIGCWorkflowCreationServiceImpl@b066.getTaskInfoByCreationIds$1");
        this.result = result;
        // Setting the sign bit marks a resumption, so the method reuses this object and its saved
        // fields.
        this.label |= Integer.MIN_VALUE;
        Object r = this.service.getTaskInfoByCreationIds(null, this);
        TraceLogger.end("AIGCWorkflowCreationServiceImpl@b066.getTaskInfoByCreationIds$1");
        return r;
    }
}
