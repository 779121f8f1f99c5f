/*
 * Keeps the locals of queryWorkflowArtifactSnapshot across its single suspension. On resume it
 * writes the incoming value to result, ORs the sign bit into label and re-enters
 * impl.queryWorkflowArtifactSnapshot with this frame. The trace enter and exit calls share one
 * tag.
 */
package app.ui;

import com.ss.android.ugc.aweme.wave.graph.AIGCWorkflowManagementApiImpl;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.wave.graph.AIGCWorkflowManagementApiImpl", f = "AIGCWorkflowManagementApiImpl.kt", l = {543}, m = "queryWorkflowArtifactSnapshot")
public final class QueryWorkflowArtifactSnapshotContinuation extends ContinuationImpl {
    public final AIGCWorkflowManagementApiImpl impl;
    public Object input;
    public int label;
    // Separate from impl: a saved local that must outlive the suspension.
    public AIGCWorkflowManagementApiImpl api;
    public Object result;
    public long startTimeMillis;
    public Object draft;

    public QueryWorkflowArtifactSnapshotContinuation(AIGCWorkflowManagementApiImpl impl, Continuation<? super QueryWorkflowArtifactSnapshotContinuation> continuation) {
        super((Continuation) continuation);
        this.impl = impl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.enter("AIGCWorkflowManagementApiImpl@e5ae.queryWorkflowArtifactSnapshot$1");
        this.result = obj;
        // Only the sign bit changes; the state index in the low bits is left intact.
        this.label |= Integer.MIN_VALUE;
        // The value returned here, final or the suspension marker, goes back to the resumer.
        Object output = this.impl.queryWorkflowArtifactSnapshot(null, this);
        TraceLogger.exit("AIGCWorkflowManagementApiImpl@e5ae.queryWorkflowArtifactSnapshot$1");
        return output;
    }
}
