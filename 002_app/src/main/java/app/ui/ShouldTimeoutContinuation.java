/*
 * Keeps the suspended state of the polling node's stop check and re-enters shouldStopPolling on
 * AIGCWorkflowPollingNode when the coroutine resumes.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.graph.nodes.node.AIGCWorkflowPollingNode", f = "AIGCWorkflowPollingNode.kt", l = {453}, m = "shouldTimeoutAfterIgnoredNetworkFailure")
public final class ShouldTimeoutContinuation extends ContinuationImpl {
    // Value that shouldStopPolling keeps across its suspension; the resumed value goes to result
    // instead.
    public Object data;
    public int label;
    public final AIGCWorkflowPollingNode owner;
    public Object result;

    public ShouldTimeoutContinuation(AIGCWorkflowPollingNode aIGCWorkflowPollingNode, Continuation<? super ShouldTimeoutContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = aIGCWorkflowPollingNode;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MethodTrace.enter("AIGCWorkflowPollingNode@6d19.shouldTimeoutAfterIgnoredNetworkFailure$1");
        this.result = obj;
        // high bit marks a resumed call for the state machine
        this.label |= Integer.MIN_VALUE;
        // Passing this object lets shouldStopPolling resume from its saved label with the stored
        // result.
        Object outcome = this.owner.shouldStopPolling(0L, 0L, null, this);
        MethodTrace.exit("AIGCWorkflowPollingNode@6d19.shouldTimeoutAfterIgnoredNetworkFailure$1");
        return outcome;
    }
}
