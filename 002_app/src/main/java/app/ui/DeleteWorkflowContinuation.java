/*
 * Keeps the locals of deleteWorkflow alive across its three suspension points. When resumed, it
 * stores the value in result, flags label as resumed and re-enters impl.deleteWorkflow with this
 * frame, between matching trace enter and exit calls.
 */
package app.ui;

import com.ss.android.ugc.aweme.wave.graph.AIGCWorkflowManagementApiImpl;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.wave.graph.AIGCWorkflowManagementApiImpl", f = "AIGCWorkflowManagementApiImpl.kt", l = {801, 376, 382}, m = "deleteWorkflow")
public final class DeleteWorkflowContinuation extends ContinuationImpl {
    public Object api;
    public Object draft;
    // Receiver whose deleteWorkflow is re-entered; fixed by the constructor.
    public final AIGCWorkflowManagementApiImpl impl;
    public Object input;
    // State-machine index; the sign bit set below doubles as the resumed flag.
    public int label;
    public Object result;
    public Object state;
    public long startTimeMillis;
    public Object workflow;

    public DeleteWorkflowContinuation(AIGCWorkflowManagementApiImpl impl, Continuation<? super DeleteWorkflowContinuation> continuation) {
        super((Continuation) continuation);
        this.impl = impl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.enter("AIGCWorkflowManagementApiImpl@e5ae.deleteWorkflow$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The null arguments are placeholders; a resumed suspend function restores its state from
        // this frame's fields.
        Object output = this.impl.deleteWorkflow(null, null, this);
        TraceLogger.exit("AIGCWorkflowManagementApiImpl@e5ae.deleteWorkflow$1");
        return output;
    }
}
