/*
 * Keeps the state of the polling node's run across its suspension points. The polling config,
 * runtime, timing values, poll result and latest task detail are saved here, so run can continue
 * after each resumption.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.graph.net.TaskDetail;
import com.ss.android.ugc.aweme.aigc.graph.nodes.node.AIGCWorkflowPollingConfig;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.graph.nodes.node.AIGCWorkflowPollingNode", f = "AIGCWorkflowPollingNode.kt", l = {194, 202, 209, 216, 219, 231, 243, 246, 268, 274, 285, 291}, m = "run")
public final class PollingRunContinuation extends ContinuationImpl {
    public AIGCWorkflowPollingConfig config;
    public long elapsed;
    public long lastPollTime;
    public int label;
    public final AIGCWorkflowPollingNode owner;
    public Object pollResult;
    public WorkflowNodeRuntime runtime;
    public Object result;
    public long startTime;
    public TaskDetail taskDetail;

    public PollingRunContinuation(AIGCWorkflowPollingNode aIGCWorkflowPollingNode, Continuation<? super PollingRunContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = aIGCWorkflowPollingNode;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MethodTrace.enter("AIGCWorkflowPollingNode@6d19.run$1");
        // Here the resumed value goes into pollResult, not result, and run reads it from that
        // field after re-entry.
        this.pollResult = obj;
        // high bit marks a resumed call for the state machine
        this.label |= Integer.MIN_VALUE;
        // On re-entry, run takes its inputs from the fields of this object rather than from the
        // two null arguments.
        Object outcome = this.owner.run(null, null, this);
        MethodTrace.exit("AIGCWorkflowPollingNode@6d19.run$1");
        return outcome;
    }
}
