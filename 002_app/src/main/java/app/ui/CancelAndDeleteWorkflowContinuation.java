/*
 * Holds the suspended state of the manager's cancel-and-delete call and feeds a resumed value back
 * into that call.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.tasks.workflowmanager.infra.AIGCArchWorkflowManagerImpl;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.workflowmanager.infra.AIGCArchWorkflowManagerImpl", f = "AIGCArchWorkflowManagerImpl.kt", l = {82}, m = "cancelAndDeleteWorkflow")
public final class CancelAndDeleteWorkflowContinuation extends ContinuationImpl {
    // Carries the resume-step marker, which invokeSuspend tags before re-entry.
    public int label;
    // Holds the value or failure delivered on resume, for the re-entered manager method to read.
    public Object result;
    public final AIGCArchWorkflowManagerImpl this$0;

    public CancelAndDeleteWorkflowContinuation(AIGCArchWorkflowManagerImpl aIGCArchWorkflowManagerImpl, Continuation<? super CancelAndDeleteWorkflowContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = aIGCArchWorkflowManagerImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceMachine.enterMethod("AIGCArchWorkflowManagerImpl@6dc5.cancelAndDeleteWorkflow$1");
        this.result = obj;
        // the sign bit marks this call as a resumption
        this.label |= 0x80000000;
        // Re-enters the manager with this object as its continuation; the argument slot gets null,
        // so the resumed call relies on the state stored here.
        Object objCancelAndDeleteWorkflow = this.this$0.cancelAndDeleteWorkflow(null, this);
        TraceMachine.exitMethod("AIGCArchWorkflowManagerImpl@6dc5.cancelAndDeleteWorkflow$1");
        return objCancelAndDeleteWorkflow;
    }
}
