/*
 * Holds the state of getServerTaskId while it waits on a single suspending call, then resumes it.
 * The resumed value goes into result, label gains its resumed flag, and impl.getServerTaskId runs
 * again with this frame.
 */
package app.ui;

import com.ss.android.ugc.aweme.wave.graph.AIGCWorkflowManagementApiImpl;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.wave.graph.AIGCWorkflowManagementApiImpl", f = "AIGCWorkflowManagementApiImpl.kt", l = {698}, m = "getServerTaskId")
public final class GetServerTaskIdContinuation extends ContinuationImpl {
    public final AIGCWorkflowManagementApiImpl impl;
    public Object input;
    public int label;
    public AIGCWorkflowManagementApiImpl api;
    public Object result;
    // startTimeMillis and draft carry locals across the suspension.
    public long startTimeMillis;
    public Object draft;

    public GetServerTaskIdContinuation(AIGCWorkflowManagementApiImpl impl, Continuation<? super GetServerTaskIdContinuation> continuation) {
        super((Continuation) continuation);
        this.impl = impl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.enter("AIGCWorkflowManagementApiImpl@e5ae.getServerTaskId$1");
        this.result = obj;
        // Bitwise OR keeps the state index in the low bits while marking the frame as resumed.
        this.label |= Integer.MIN_VALUE;
        // The return is either the final value or the suspension marker, handed straight back to
        // the resumer.
        Object output = this.impl.getServerTaskId(null, this);
        TraceLogger.exit("AIGCWorkflowManagementApiImpl@e5ae.getServerTaskId$1");
        return output;
    }
}
