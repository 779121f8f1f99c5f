/*
 * Keeps the suspended state of the self-cast polling node's input builder. Its build call can then
 * resume after each suspension with its task id, arguments and config restored. invokeSuspend
 * stores the resumed value, marks the resume, and calls build again with this object as its
 * continuation.
 */
package app.ui;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.theater.creation.generation.workflow.node.AITheaterSelfCastPollingNode$inputBuilder$1", f = "AITheaterSelfCastPollingNode.kt", l = {450, 455, 459, 463}, m = "build")
public final class AITheaterSelfCastPollingInputBuildContinuation extends ContinuationImpl {
    public Object savedTaskId;
    public Object savedArgs;
    public Object savedConfig;
    public Object result;
    public int resumeLabel;
    public final AITheaterSelfCastPollingInputBuilder builder;

    public AITheaterSelfCastPollingInputBuildContinuation(AITheaterSelfCastPollingInputBuilder builder, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.builder = builder;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.enter("AITheaterSelfCastPollingNode@28cb.inputBuilder$1$build$1");
        this.result = $result;
        // sign bit marks this continuation as being resumed
        this.resumeLabel |= Integer.MIN_VALUE;
        // The null argument is ignored on resume, since build reads its inputs back from the saved
        // fields. The exit trace runs only when build returns normally.
        Object obj = this.builder.build(null, this);
        TraceLogger.exit("AITheaterSelfCastPollingNode@28cb.inputBuilder$1$build$1");
        return obj;
    }
}
