/*
 * Resumption frame for incrementGradeDownCount, which suspends once. The input, api, draft and
 * timing fields keep its locals across that wait. On resume it saves the incoming value, sets the
 * resumed bit on label and calls impl.incrementGradeDownCount again with this frame inside a
 * traced enter and exit pair.
 */
package app.ui;

import com.ss.android.ugc.aweme.wave.graph.AIGCWorkflowManagementApiImpl;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.wave.graph.AIGCWorkflowManagementApiImpl", f = "AIGCWorkflowManagementApiImpl.kt", l = {712}, m = "incrementGradeDownCount")
public final class IncrementGradeDownCountContinuation extends ContinuationImpl {
    // Final receiver captured at construction and used for every resume.
    public final AIGCWorkflowManagementApiImpl impl;
    public Object input;
    public int label;
    public AIGCWorkflowManagementApiImpl api;
    public Object result;
    public long startTimeMillis;
    public Object draft;

    public IncrementGradeDownCountContinuation(AIGCWorkflowManagementApiImpl impl, Continuation<? super IncrementGradeDownCountContinuation> continuation) {
        super((Continuation) continuation);
        this.impl = impl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.enter("AIGCWorkflowManagementApiImpl@e5ae.incrementGradeDownCount$1");
        this.result = obj;
        // The sign bit tells the callee this is a resume, not a fresh call.
        this.label |= Integer.MIN_VALUE;
        // Null stands in for the argument; the callee reads saved state from this frame.
        Object output = this.impl.incrementGradeDownCount(null, this);
        TraceLogger.exit("AIGCWorkflowManagementApiImpl@e5ae.incrementGradeDownCount$1");
        return output;
    }
}
