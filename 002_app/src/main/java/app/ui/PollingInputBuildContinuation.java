/*
 * Keeps the suspended state of the polling node's input build, which calls loadServerTaskId on
 * ServerTaskIdLoader. It re-enters that call when the coroutine resumes.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.graph.nodes.node.AIGCWorkflowPollingNode$inputBuilder$1", f = "AIGCWorkflowPollingNode.kt", l = {596}, m = "build")
public final class PollingInputBuildContinuation extends ContinuationImpl {
    public int label;
    public final ServerTaskIdLoader loader;
    public Object result;

    public PollingInputBuildContinuation(ServerTaskIdLoader serverTaskIdLoader, Continuation continuation) {
        super(continuation);
        this.loader = serverTaskIdLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MethodTrace.enter("AIGCWorkflowPollingNode@6d19.inputBuilder$1$build$1");
        this.result = obj;
        // high bit marks a resumed call for the state machine
        this.label |= Integer.MIN_VALUE;
        // Handing back this object with its flagged label lets loadServerTaskId continue from its
        // saved point with the stored result, rather than start again.
        Object outcome = this.loader.loadServerTaskId(null, this);
        MethodTrace.exit("AIGCWorkflowPollingNode@6d19.inputBuilder$1$build$1");
        return outcome;
    }
}
