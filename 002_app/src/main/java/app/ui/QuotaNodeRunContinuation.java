/*
 * Keeps the suspended state of the quota node's run, which calls executeQuota on QuotaNode. It
 * re-enters that call when the coroutine resumes.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.graph.nodes.node.AIGCWorkflowQuotaNode", f = "AIGCWorkflowQuotaNode.kt", l = {124}, m = "run")
public final class QuotaNodeRunContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final QuotaNode node;

    public QuotaNodeRunContinuation(QuotaNode node, Continuation<? super QuotaNodeRunContinuation> continuation) {
        super((Continuation) continuation);
        this.node = node;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        MethodTrace.enter("AIGCWorkflowQuotaNode@38e1.run$1");
        this.result = result;
        // high bit marks a resumed call for the state machine
        this.label |= Integer.MIN_VALUE;
        // executeQuota sees the flagged label and reads the stored result from this object. It
        // resumes rather than starting a new quota run.
        Object outcome = this.node.executeQuota(null, this);
        MethodTrace.exit("AIGCWorkflowQuotaNode@38e1.run$1");
        return outcome;
    }
}
