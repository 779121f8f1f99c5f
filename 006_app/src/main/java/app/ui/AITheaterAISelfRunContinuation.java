/*
 * Carries the state of the AI-self workflow node's run call across its suspension points. Along
 * with the input, arguments and node config, it keeps the workflow management API, the workflow
 * context and a captured reference, so that run has them again after it resumes. invokeSuspend
 * records the resumed value in result and re-enters run with this object.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.graph.api.AIGCWorkflowManagementApi;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.theater.creation.generation.workflow.node.AITheaterAISelfWorkflowNode", f = "AITheaterAISelfWorkflowNode.kt", l = {147, 174}, m = "run")
public final class AITheaterAISelfRunContinuation extends ContinuationImpl {
    public Object savedInput;
    public Object savedArgs;
    public Object savedNodeConfig;
    // Saved so that run can reuse the same API instance after a suspension instead of obtaining it
    // again.
    public AIGCWorkflowManagementApi savedApi;
    public WorkflowContext savedWorkflowContext;
    public CapturedRef savedHandle;
    public Object result;
    public int resumeLabel;
    public final AITheaterAISelfWorkflowNode node;

    public AITheaterAISelfRunContinuation(AITheaterAISelfWorkflowNode node, kotlin.coroutines.Continuation<? super AITheaterAISelfRunContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.node = node;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.enter("AITheaterAISelfWorkflowNode@6112.run$1");
        this.result = $result;
        // sign bit marks this continuation as being resumed
        this.resumeLabel |= Integer.MIN_VALUE;
        // Both run arguments are null; the resumed call continues from the saved fields. The exit
        // trace is skipped if run throws, because no finally block surrounds the call.
        Object obj = this.node.run(null, null, this);
        TraceLogger.exit("AITheaterAISelfWorkflowNode@6112.run$1");
        return obj;
    }
}
