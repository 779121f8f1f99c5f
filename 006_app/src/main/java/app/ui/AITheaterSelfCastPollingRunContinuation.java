/*
 * Stores everything the self-cast polling node's run call needs across its many suspension points.
 * This includes the run state, the generation config, a config holder, a captured reference, the
 * task id, the draft, and two long timing values. invokeSuspend sets the resumed value and
 * re-enters run, which uses these fields to continue the same polling pass.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.experiment.aicreation.AITheaterGenerateConfigExp;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.theater.creation.generation.workflow.node.AITheaterSelfCastPollingNode", f = "AITheaterSelfCastPollingNode.kt", l = {139, 142, 149, 162, 177, 215, 261, 280}, m = "run")
public final class AITheaterSelfCastPollingRunContinuation extends ContinuationImpl {
    public NodeRunState savedRunState;
    public Object savedArgs;
    public AITheaterGenerateConfigExp.AITheaterGenerateConfig savedGenerateConfig;
    public ConfigHolder savedState;
    public CapturedRef savedHandle;
    public Object savedTaskId;
    public Object savedDraft;
    // Kept as primitive longs so that the timing values are restored exactly after each
    // suspension.
    public long savedStartTime;
    public long savedDeadline;
    public Object result;
    public int resumeLabel;
    public final AITheaterSelfCastPollingNode node;

    public AITheaterSelfCastPollingRunContinuation(AITheaterSelfCastPollingNode node, kotlin.coroutines.Continuation<? super AITheaterSelfCastPollingRunContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.node = node;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.enter("AITheaterSelfCastPollingNode@28cb.run$1");
        this.result = $result;
        // sign bit marks this continuation as being resumed
        this.resumeLabel |= Integer.MIN_VALUE;
        // run gets null for both arguments and relies on the saved fields. Its result, or the
        // suspension marker, is returned unchanged.
        Object obj = this.node.run(null, null, this);
        TraceLogger.exit("AITheaterSelfCastPollingNode@28cb.run$1");
        return obj;
    }
}
