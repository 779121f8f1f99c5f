/*
 * Suspension frame for queryWorkflowState with one wait point. It saves the locals it needs,
 * including input, api and draft. On resume it records the value, marks label as resumed and calls
 * impl.queryWorkflowState again with this frame, wrapped in trace enter and exit.
 */
package app.ui;

import com.ss.android.ugc.aweme.wave.graph.AIGCWorkflowManagementApiImpl;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.wave.graph.AIGCWorkflowManagementApiImpl", f = "AIGCWorkflowManagementApiImpl.kt", l = {531}, m = "queryWorkflowState")
public final class QueryWorkflowStateContinuation2 extends ContinuationImpl {
    public final AIGCWorkflowManagementApiImpl impl;
    public Object input;
    public int label;
    public AIGCWorkflowManagementApiImpl api;
    public Object result;
    public long startTimeMillis;
    // Saved draft, restored by the callee after resuming.
    public Object draft;

    public QueryWorkflowStateContinuation2(AIGCWorkflowManagementApiImpl impl, Continuation<? super QueryWorkflowStateContinuation2> continuation) {
        super((Continuation) continuation);
        this.impl = impl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.enter("AIGCWorkflowManagementApiImpl@e5ae.queryWorkflowState$1");
        this.result = obj;
        // The resumed flag lets the callee reuse this frame instead of allocating another.
        this.label |= Integer.MIN_VALUE;
        Object output = this.impl.queryWorkflowState(null, this);
        TraceLogger.exit("AIGCWorkflowManagementApiImpl@e5ae.queryWorkflowState$1");
        return output;
    }
}
