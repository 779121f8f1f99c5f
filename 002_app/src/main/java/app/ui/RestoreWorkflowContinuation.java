/*
 * Resume state for AIGCWorkflowCreationServiceImpl.restoreWorkflow. The service keeps the workflow
 * and a LifecycleOwner in these fields while suspended. invokeSuspend records the value delivered
 * on resumption and calls the method again with this object, which continues from the step saved
 * in label.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.aweme.aigc.adaptation.creation.wrapper.AIGCWorkflowCreationServiceImpl;

@ContinuationMetadata(c = "com.ss.android.ugc.aweme.aigc.adaptation.creation.wrapper.AIGCWorkflowCreationServiceImpl",
        f = "AIGCWorkflowCreationServiceImpl.kt", l = {236, 238}, m = "restoreWorkflow")
public final class RestoreWorkflowContinuation extends ContinuationImpl {
    public int label;
    // Together with owner, keeps the call's inputs across suspensions, because re-entry passes
    // null for both arguments.
    public Object workflowArg;
    public LifecycleOwner owner;
    public Object result;
    public final AIGCWorkflowCreationServiceImpl service;

    public RestoreWorkflowContinuation(AIGCWorkflowCreationServiceImpl service,
            Continuation<? super RestoreWorkflowContinuation> completion) {
        super((Continuation) completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("AIGCWorkflowCreationServiceImpl@b066.restoreWorkflow$1");
        this.result = result;
        // The sign bit marks re-entry, so the method reuses this continuation instead of wrapping
        // it.
        this.label |= Integer.MIN_VALUE;
        Object resultOrFailure = this.service.restoreWorkflow(null, null, this);
        TraceLogger.end("AIGCWorkflowCreationServiceImpl@b066.restoreWorkflow$1");
        return resultOrFailure;
    }
}
