/*
 * Frame for provideArtifact, the longest state machine here, with five suspension points. The api,
 * draft, workflow, workflowState and state fields carry its locals between them. Each resume
 * stores the value in result, flags label and re-enters impl.provideArtifact inside matching trace
 * calls.
 */
package app.ui;

import com.ss.android.ugc.aweme.wave.graph.AIGCWorkflowManagementApiImpl;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.wave.graph.AIGCWorkflowManagementApiImpl", f = "AIGCWorkflowManagementApiImpl.kt", l = {407, 409, 417, 420, 422}, m = "provideArtifact")
public final class ProvideArtifactContinuation extends ContinuationImpl {
    public AIGCWorkflowManagementApiImpl api;
    public Object draft;
    public final AIGCWorkflowManagementApiImpl impl;
    public Object input;
    // Ranges over the five suspension points; its sign bit marks a resume.
    public int label;
    public Object result;
    public long startTimeMillis;
    public Object workflow;
    public Object workflowState;
    public Object state;

    public ProvideArtifactContinuation(AIGCWorkflowManagementApiImpl impl, Continuation<? super ProvideArtifactContinuation> continuation) {
        super((Continuation) continuation);
        this.impl = impl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.enter("AIGCWorkflowManagementApiImpl@e5ae.provideArtifact$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // All three arguments are null placeholders; the callee restores them from this frame.
        Object output = this.impl.provideArtifact(null, null, null, this);
        TraceLogger.exit("AIGCWorkflowManagementApiImpl@e5ae.provideArtifact$1");
        return output;
    }
}
