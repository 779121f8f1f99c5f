/*
 * Keeps the suspended state of the quota node's input build, which runs parse on
 * QuotaRequestParser. It re-enters parse when the coroutine resumes.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.graph.nodes.node.AIGCWorkflowQuotaNode$inputBuilder$1", f = "AIGCWorkflowQuotaNode.kt", l = {187, 191}, m = "build")
public final class InputBuilderBuildContinuation extends ContinuationImpl {
    public Object data;
    public int label;
    public final QuotaRequestParser owner;
    public Object result;

    public InputBuilderBuildContinuation(QuotaRequestParser quotaRequestParser, Continuation continuation) {
        super(continuation);
        this.owner = quotaRequestParser;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MethodTrace.enter("AIGCWorkflowQuotaNode@38e1.inputBuilder$1$build$1");
        // The resumed value goes into data here, not into result, and parse reads it from that
        // field.
        this.data = obj;
        // high bit marks a resumed call for the state machine
        this.label |= Integer.MIN_VALUE;
        // parse sees the flagged label and continues from its saved point using the fields of this
        // object.
        Object outcome = this.owner.parse(null, this);
        MethodTrace.exit("AIGCWorkflowQuotaNode@38e1.inputBuilder$1$build$1");
        return outcome;
    }
}
