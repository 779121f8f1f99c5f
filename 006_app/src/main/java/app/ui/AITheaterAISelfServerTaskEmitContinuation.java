/*
 * Holds the suspended state of the emit step in the mapping flow used while the AI-self node
 * obtains its server task id. The draft editor value and the downstream collector are saved so
 * that emit can continue forwarding after a suspension. invokeSuspend keeps the resumed value and
 * calls the flow's emit again with this continuation.
 */
package app.ui;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlinx.coroutines.flow.FlowCollector;

@DebugMetadata(c = "com.ss.android.ugc.aweme.theater.creation.generation.workflow.node.AITheaterAISelfWorkflowNode$run$serverTaskId$1$invokeSuspend$$inlined$map$1$2", f = "AITheaterAISelfWorkflowNode.kt", l = {224, 233, 223}, m = "emit")
public final class AITheaterAISelfServerTaskEmitContinuation extends ContinuationImpl {
    public AigcDraftEditor savedValue;
    public Object result;
    public int resumeLabel;
    // The downstream collector that receives the mapped value once emit resumes.
    public FlowCollector savedCollector;
    public final AITheaterAISelfServerTaskFlow flow;

    public AITheaterAISelfServerTaskEmitContinuation(AITheaterAISelfServerTaskFlow flow, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.enter("AITheaterAISelfWorkflowNode@6112.run$serverTaskId$1$invokeSuspend$$inlined$map$1$2$1");
        this.result = $result;
        // sign bit marks this continuation as being resumed
        this.resumeLabel |= Integer.MIN_VALUE;
        // The null value is not what emit forwards on resume; it continues from savedValue and
        // savedCollector.
        Object obj = this.flow.emit(null, this);
        TraceLogger.exit("AITheaterAISelfWorkflowNode@6112.run$serverTaskId$1$invokeSuspend$$inlined$map$1$2$1");
        return obj;
    }
}
