/*
 * Carries the context and arguments of the workflow server node's run call across its suspensions.
 * invokeSuspend stores the resumed value, flags the resume, and calls run again with this object
 * so that it continues from the saved state.
 */
package app.ui;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.theater.creation.generation.workflow.node.AITheaterWorkflowServerNode", f = "AITheaterWorkflowServerNode.kt", l = {131, 152}, m = "run")
public final class AITheaterWorkflowServerRunContinuation extends ContinuationImpl {
    public Object savedContext;
    public Object savedArgs;
    public Object result;
    public int resumeLabel;
    public final AITheaterWorkflowServerNode node;

    public AITheaterWorkflowServerRunContinuation(AITheaterWorkflowServerNode node, kotlin.coroutines.Continuation<? super AITheaterWorkflowServerRunContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.node = node;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.enter("AITheaterWorkflowServerNode@2712.run$1");
        this.result = $result;
        // sign bit marks this continuation as being resumed
        this.resumeLabel |= Integer.MIN_VALUE;
        // Both arguments are null because run restores them from savedContext and savedArgs. An
        // exception from run skips the exit trace.
        Object obj = this.node.run(null, null, this);
        TraceLogger.exit("AITheaterWorkflowServerNode@2712.run$1");
        return obj;
    }
}
