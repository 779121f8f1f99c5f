/*
 * Resumption frame for retryWorkflow, which has four suspension points. The draft, input, state,
 * workflow and start-time fields preserve its locals between them. Each resume stores the value in
 * result, flags label and calls impl.retryWorkflow again, wrapped in trace enter and exit.
 */
package app.ui;

import com.ss.android.ugc.aweme.wave.graph.AIGCWorkflowManagementApiImpl;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.wave.graph.AIGCWorkflowManagementApiImpl", f = "AIGCWorkflowManagementApiImpl.kt", l = {248, 252, 350, 354}, m = "retryWorkflow")
public final class RetryWorkflowContinuation extends ContinuationImpl {
    public Object draft;
    public final AIGCWorkflowManagementApiImpl impl;
    public Object input;
    public int label;
    public Object result;
    // A saved local restored by the callee after each resume.
    public Object state;
    public long startTimeMillis;
    public Object workflow;

    public RetryWorkflowContinuation(AIGCWorkflowManagementApiImpl impl, Continuation<? super RetryWorkflowContinuation> continuation) {
        super((Continuation) continuation);
        this.impl = impl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.enter("AIGCWorkflowManagementApiImpl@e5ae.retryWorkflow$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The two nulls stand in for the parameters; state comes from this frame.
        Object output = this.impl.retryWorkflow(null, null, this);
        TraceLogger.exit("AIGCWorkflowManagementApiImpl@e5ae.retryWorkflow$1");
        return output;
    }
}
