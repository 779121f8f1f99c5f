/*
 * Frame for modifyWorkflowStates, which suspends at three points. Its fields hold the update,
 * workflow, state, draft and timing locals between those points. On resume it stores the value in
 * result, flags label and re-enters impl.modifyWorkflowStates with this frame, traced on entry and
 * exit.
 */
package app.ui;

import com.ss.android.ugc.aweme.wave.graph.AIGCWorkflowManagementApiImpl;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.wave.graph.AIGCWorkflowManagementApiImpl", f = "AIGCWorkflowManagementApiImpl.kt", l = {571, 586, 588}, m = "modifyWorkflowStates")
public final class ModifyWorkflowStatesContinuation extends ContinuationImpl {
    public Object draft;
    public final AIGCWorkflowManagementApiImpl impl;
    public Object input;
    // Index of the suspension point reached; the sign bit set below marks a resume.
    public int label;
    public Object result;
    public Object state;
    public long startTimeMillis;
    // Typed as AIGCWorkflowStateUpdate, unlike the Object-typed locals around it.
    public AIGCWorkflowStateUpdate update;
    public Object workflow;

    public ModifyWorkflowStatesContinuation(AIGCWorkflowManagementApiImpl impl, Continuation<? super ModifyWorkflowStatesContinuation> continuation) {
        super((Continuation) continuation);
        this.impl = impl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.enter("AIGCWorkflowManagementApiImpl@e5ae.modifyWorkflowStates$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Both parameters are null; resumed state comes from this frame.
        Object output = this.impl.modifyWorkflowStates(null, null, this);
        TraceLogger.exit("AIGCWorkflowManagementApiImpl@e5ae.modifyWorkflowStates$1");
        return output;
    }
}
