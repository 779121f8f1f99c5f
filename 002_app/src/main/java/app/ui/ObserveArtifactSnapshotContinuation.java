/*
 * Resumption frame for observeArtifactSnapshot, which awaits two suspending calls. Unlike most
 * frames in this package it has no result field, so the resumed value is kept in request. The
 * frame is then flagged as resumed and impl.observeArtifactSnapshot is re-entered between trace
 * enter and exit calls.
 */
package app.ui;

import com.ss.android.ugc.aweme.wave.graph.AIGCWorkflowManagementApiImpl;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.wave.graph.AIGCWorkflowManagementApiImpl", f = "AIGCWorkflowManagementApiImpl.kt", l = {441, 445}, m = "observeArtifactSnapshot")
public final class ObserveArtifactSnapshotContinuation extends ContinuationImpl {
    public final AIGCWorkflowManagementApiImpl impl;
    public Object input;
    public int label;
    // Receives the value the awaited call resumed with.
    public Object request;
    // Start time carried across both suspensions.
    public long startTimeMillis;

    public ObserveArtifactSnapshotContinuation(AIGCWorkflowManagementApiImpl impl, Continuation<? super ObserveArtifactSnapshotContinuation> continuation) {
        super((Continuation) continuation);
        this.impl = impl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.enter("AIGCWorkflowManagementApiImpl@e5ae.observeArtifactSnapshot$1");
        this.request = obj;
        this.label |= Integer.MIN_VALUE;
        // Null is a placeholder argument; the callee works from this frame.
        Object output = this.impl.observeArtifactSnapshot(null, this);
        TraceLogger.exit("AIGCWorkflowManagementApiImpl@e5ae.observeArtifactSnapshot$1");
        return output;
    }
}
