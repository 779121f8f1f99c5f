/*
 * Keeps the suspended state of the workflow server node's input builder, including the node,
 * arguments, an auth value, a flow and the config. build can then resume at any of its suspension
 * points. invokeSuspend records the resumed value and hands control back to build with this
 * object.
 */
package app.ui;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.theater.creation.generation.workflow.node.AITheaterWorkflowServerNode$inputBuilder$1", f = "AITheaterWorkflowServerNode.kt", l = {208, 212, 216, 234, 251}, m = "build")
public final class AITheaterWorkflowServerInputBuildContinuation extends ContinuationImpl {
    public Object savedNode;
    public Object savedArgs;
    public Object savedAuth;
    public Object savedFlow;
    public Object savedConfig;
    public Object result;
    // Resume point for build; the sign bit is added on each re-entry from invokeSuspend.
    public int resumeLabel;
    public final AITheaterWorkflowServerInputBuilder builder;

    public AITheaterWorkflowServerInputBuildContinuation(AITheaterWorkflowServerInputBuilder builder, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.builder = builder;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.enter("AITheaterWorkflowServerNode@2712.inputBuilder$1$build$1");
        this.result = $result;
        // sign bit marks this continuation as being resumed
        this.resumeLabel |= Integer.MIN_VALUE;
        // The null argument plays no part on resume, since the state comes from the saved fields.
        // The exit trace is not reached if build throws.
        Object obj = this.builder.build(null, this);
        TraceLogger.exit("AITheaterWorkflowServerNode@2712.inputBuilder$1$build$1");
        return obj;
    }
}
