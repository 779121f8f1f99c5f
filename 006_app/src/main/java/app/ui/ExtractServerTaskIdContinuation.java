/*
 * Lets the AI-self node's extractServerTaskId call resume after it suspends. No locals are saved
 * beyond the result and the label, so the call has only one place to continue from. invokeSuspend
 * stores the resumed value and re-enters extractServerTaskId on the same node.
 */
package app.ui;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.theater.creation.generation.workflow.node.AITheaterAISelfWorkflowNode", f = "AITheaterAISelfWorkflowNode.kt", l = 385, m = "extractServerTaskId")
public final class ExtractServerTaskIdContinuation extends ContinuationImpl {
    public Object result;
    public int resumeLabel;
    public final AITheaterAISelfWorkflowNode node;

    public ExtractServerTaskIdContinuation(AITheaterAISelfWorkflowNode node, kotlin.coroutines.Continuation<? super ExtractServerTaskIdContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.node = node;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.enter("AITheaterAISelfWorkflowNode@6112.extractServerTaskId$1");
        this.result = $result;
        // sign bit marks this continuation as being resumed
        this.resumeLabel |= Integer.MIN_VALUE;
        // Both arguments are null on re-entry, and the call returns either its result or the
        // suspension marker. The exit trace is skipped on an exception.
        Object obj = this.node.extractServerTaskId(null, null, this);
        TraceLogger.exit("AITheaterAISelfWorkflowNode@6112.extractServerTaskId$1");
        return obj;
    }
}
