/*
 * Frame for submitWorkflow, which suspends at two points. It keeps the draft, workflow, timeout,
 * seed flag and timing locals between them. On resume it stores the value in result, flags label
 * and re-enters impl.submitWorkflow with this frame, surrounded by trace enter and exit calls.
 */
package app.ui;

import com.ss.android.ugc.aweme.wave.graph.AIGCWorkflowManagementApiImpl;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.wave.graph.AIGCWorkflowManagementApiImpl", f = "AIGCWorkflowManagementApiImpl.kt", l = {200, 209}, m = "submitWorkflow")
public final class SubmitWorkflowContinuation extends ContinuationImpl {
    public Object draft;
    public final AIGCWorkflowManagementApiImpl impl;
    public Object input;
    public int label;
    public AIGCWorkflowManagementApiImpl api;
    public Object result;
    public long startTimeMillis;
    // Timeout value carried across the suspensions.
    public long timeoutMillis;
    // Boolean local preserved so it is still available after resuming.
    public boolean waitForSeed;
    public AIGCWorkflow workflow;

    public SubmitWorkflowContinuation(AIGCWorkflowManagementApiImpl impl, Continuation<? super SubmitWorkflowContinuation> continuation) {
        super((Continuation) continuation);
        this.impl = impl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.enter("AIGCWorkflowManagementApiImpl@e5ae.submitWorkflow$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The nulls and false are placeholders, not the caller's values; the callee works from
        // this frame.
        Object output = this.impl.submitWorkflow(null, null, false, this);
        TraceLogger.exit("AIGCWorkflowManagementApiImpl@e5ae.submitWorkflow$1");
        return output;
    }
}
