/*
 * Frame for restoreWorkflow, which suspends at four points. It holds typed locals for the lock,
 * draft editor and workflow alongside the timing and input fields. On resume it records the value
 * in result, flags the frame as resumed and re-enters impl.restoreWorkflow with it, traced on
 * entry and exit.
 */
package app.ui;

import com.ss.android.ugc.aweme.wave.graph.AIGCWorkflowManagementApiImpl;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.wave.graph.AIGCWorkflowManagementApiImpl", f = "AIGCWorkflowManagementApiImpl.kt", l = {801, 734, 759, 773}, m = "restoreWorkflow")
public final class RestoreWorkflowContinuation2 extends ContinuationImpl {
    public Object draft;
    public final AIGCWorkflowManagementApiImpl impl;
    public Object input;
    public int label;
    public AIGCWorkflowManagementApiImpl api;
    public Object result;
    public long startTimeMillis;
    // WorkflowLock kept across suspensions, so a lock taken before a wait is still reachable after
    // it.
    public WorkflowLock lock;
    public AigcDraftEditor draftEditor;
    public AIGCWorkflow workflow;

    public RestoreWorkflowContinuation2(AIGCWorkflowManagementApiImpl impl, Continuation<? super RestoreWorkflowContinuation2> continuation) {
        super((Continuation) continuation);
        this.impl = impl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.enter("AIGCWorkflowManagementApiImpl@e5ae.restoreWorkflow$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The null argument is a placeholder; the real input lives in this frame.
        Object output = this.impl.restoreWorkflow(null, this);
        TraceLogger.exit("AIGCWorkflowManagementApiImpl@e5ae.restoreWorkflow$1");
        return output;
    }
}
