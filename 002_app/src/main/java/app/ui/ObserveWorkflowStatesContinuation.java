/*
 * Resumption frame for observeWorkflowStates, which suspends at one point. It stores the resumed
 * value in request, since it has no result field, then sets the resumed bit on label. Finally it
 * calls impl.observeWorkflowStates again with this frame, bracketed by trace calls.
 */
package app.ui;

import com.ss.android.ugc.aweme.wave.graph.AIGCWorkflowManagementApiImpl;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.wave.graph.AIGCWorkflowManagementApiImpl", f = "AIGCWorkflowManagementApiImpl.kt", l = {498}, m = "observeWorkflowStates")
public final class ObserveWorkflowStatesContinuation extends ContinuationImpl {
    public final AIGCWorkflowManagementApiImpl impl;
    public Object input;
    public int label;
    // Holds the resumed value rather than a separate result field.
    public Object request;
    public long startTimeMillis;

    public ObserveWorkflowStatesContinuation(AIGCWorkflowManagementApiImpl impl, Continuation<? super ObserveWorkflowStatesContinuation> continuation) {
        super((Continuation) continuation);
        this.impl = impl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.enter("AIGCWorkflowManagementApiImpl@e5ae.observeWorkflowStates$1");
        this.request = obj;
        // Storing the value must happen before the re-entry, which reads it from this frame.
        this.label |= Integer.MIN_VALUE;
        Object output = this.impl.observeWorkflowStates(null, this);
        TraceLogger.exit("AIGCWorkflowManagementApiImpl@e5ae.observeWorkflowStates$1");
        return output;
    }
}
