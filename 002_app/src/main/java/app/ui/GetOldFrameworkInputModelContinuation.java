/*
 * Suspension frame for getOldFrameworkInputModel, which awaits one suspending call. The fields
 * carry the locals it needs afterwards. On resume the frame stores the incoming value in result,
 * flags itself as resumed and re-enters impl.getOldFrameworkInputModel, between enter and exit
 * trace calls that share one tag.
 */
package app.ui;

import com.ss.android.ugc.aweme.wave.graph.AIGCWorkflowManagementApiImpl;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.wave.graph.AIGCWorkflowManagementApiImpl", f = "AIGCWorkflowManagementApiImpl.kt", l = {686}, m = "getOldFrameworkInputModel")
public final class GetOldFrameworkInputModelContinuation extends ContinuationImpl {
    // Receiver re-entered on resume; final and set once in the constructor.
    public final AIGCWorkflowManagementApiImpl impl;
    public Object input;
    public int label;
    public AIGCWorkflowManagementApiImpl api;
    public Object result;
    // Start time saved here so it survives the suspension.
    public long startTimeMillis;
    public Object draft;

    public GetOldFrameworkInputModelContinuation(AIGCWorkflowManagementApiImpl impl, Continuation<? super GetOldFrameworkInputModelContinuation> continuation) {
        super((Continuation) continuation);
        this.impl = impl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.enter("AIGCWorkflowManagementApiImpl@e5ae.getOldFrameworkInputModel$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // An exception thrown by this call propagates without reaching the exit trace call.
        Object output = this.impl.getOldFrameworkInputModel(null, this);
        TraceLogger.exit("AIGCWorkflowManagementApiImpl@e5ae.getOldFrameworkInputModel$1");
        return output;
    }
}
