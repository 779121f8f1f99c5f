/*
 * Frame for stopWorkflow, which suspends at two points. Its fields keep the update, state, lock
 * and timing locals between them. On resume the value goes into result, label gains the resumed
 * bit and impl.stopWorkflow is re-entered with this frame, bracketed by trace enter and exit
 * calls.
 */
package app.ui;

import com.ss.android.ugc.aweme.wave.graph.AIGCWorkflowManagementApiImpl;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.wave.graph.AIGCWorkflowManagementApiImpl", f = "AIGCWorkflowManagementApiImpl.kt", l = {801, 675}, m = "stopWorkflow")
public final class StopWorkflowContinuation extends ContinuationImpl {
    public final AIGCWorkflowManagementApiImpl impl;
    public Object input;
    public int label;
    public AIGCWorkflowManagementApiImpl api;
    public Object result;
    public long startTimeMillis;
    // State update kept across the suspensions.
    public AIGCWorkflowStateUpdate update;
    public Object state;
    // Lock kept in the frame so it is still reachable once the function resumes.
    public WorkflowLock lock;

    public StopWorkflowContinuation(AIGCWorkflowManagementApiImpl impl, Continuation<? super StopWorkflowContinuation> continuation) {
        super((Continuation) continuation);
        this.impl = impl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.enter("AIGCWorkflowManagementApiImpl@e5ae.stopWorkflow$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Null replaces the parameter; the callee relies on the saved fields.
        Object output = this.impl.stopWorkflow(null, this);
        TraceLogger.exit("AIGCWorkflowManagementApiImpl@e5ae.stopWorkflow$1");
        return output;
    }
}
