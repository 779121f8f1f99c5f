/*
 * Keeps the state of the AI-self node's input builder while its build call is suspended, so the
 * call can pick up where it stopped. The task id, arguments and config are kept in fields across
 * suspensions. invokeSuspend stores the resumed value and hands control back to the builder's
 * build method with this same object.
 */
package app.ui;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.theater.creation.generation.workflow.node.AITheaterAISelfWorkflowNode$inputBuilder$1", f = "AITheaterAISelfWorkflowNode.kt", l = {385, 390, 394, 398}, m = "build")
public final class AITheaterAISelfInputBuildContinuation extends ContinuationImpl {
    public Object savedTaskId;
    public Object savedArgs;
    public Object savedConfig;
    public Object result;
    // Selects where build resumes. The high bit is the only part set here; the lower bits are left
    // to build.
    public int resumeLabel;
    public final AITheaterAISelfInputBuilder builder;

    public AITheaterAISelfInputBuildContinuation(AITheaterAISelfInputBuilder builder, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.builder = builder;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.enter("AITheaterAISelfWorkflowNode@6112.inputBuilder$1$build$1");
        this.result = $result;
        // sign bit marks this continuation as being resumed
        this.resumeLabel |= Integer.MIN_VALUE;
        // build is re-entered with a null argument, so the inputs it works with on resume come
        // from this object's fields. Its return value is either the finished result or the
        // coroutine suspension marker, and it goes straight back to the caller.
        Object obj = this.builder.build(null, this);
        TraceLogger.exit("AITheaterAISelfWorkflowNode@6112.inputBuilder$1$build$1");
        return obj;
    }
}
