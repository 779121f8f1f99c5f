/*
 * Resumption frame for seedArtifactSnapshotIfNeeded, which suspends once. It has no result field:
 * the resumed value goes into request, then label is flagged and impl.seedArtifactSnapshotIfNeeded
 * is re-entered with this frame inside matching trace calls.
 */
package app.ui;

import com.ss.android.ugc.aweme.wave.graph.AIGCWorkflowManagementApiImpl;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.wave.graph.AIGCWorkflowManagementApiImpl", f = "AIGCWorkflowManagementApiImpl.kt", l = {516}, m = "seedArtifactSnapshotIfNeeded")
public final class SeedArtifactSnapshotContinuation extends ContinuationImpl {
    public final AIGCWorkflowManagementApiImpl impl;
    public Object input;
    public int label;
    // Holds the resumed value in place of a result field.
    public Object request;
    // Workflow kept across the suspension, typed as AIGCWorkflow.
    public AIGCWorkflow workflow;

    public SeedArtifactSnapshotContinuation(AIGCWorkflowManagementApiImpl impl, Continuation<? super SeedArtifactSnapshotContinuation> continuation) {
        super((Continuation) continuation);
        this.impl = impl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.enter("AIGCWorkflowManagementApiImpl@e5ae.seedArtifactSnapshotIfNeeded$1");
        this.request = obj;
        this.label |= Integer.MIN_VALUE;
        // Null placeholders for both parameters; the callee reads its locals here.
        Object output = this.impl.seedArtifactSnapshotIfNeeded(null, null, this);
        TraceLogger.exit("AIGCWorkflowManagementApiImpl@e5ae.seedArtifactSnapshotIfNeeded$1");
        return output;
    }
}
