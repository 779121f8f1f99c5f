/*
 * Lets the self-cast polling node's requestCameoInfo call resume after its suspension. Only the
 * resumed value and the label are kept, because the call takes no arguments besides its
 * continuation. invokeSuspend stores the value and calls requestCameoInfo again.
 */
package app.ui;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.theater.creation.generation.workflow.node.AITheaterSelfCastPollingNode", f = "AITheaterSelfCastPollingNode.kt", l = 369, m = "requestCameoInfo")
public final class RequestCameoInfoContinuation extends ContinuationImpl {
    public Object result;
    public int resumeLabel;
    public final AITheaterSelfCastPollingNode node;

    public RequestCameoInfoContinuation(AITheaterSelfCastPollingNode node, kotlin.coroutines.Continuation<? super RequestCameoInfoContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.node = node;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.enter("AITheaterSelfCastPollingNode@28cb.requestCameoInfo$1");
        this.result = $result;
        // sign bit marks this continuation as being resumed
        this.resumeLabel |= Integer.MIN_VALUE;
        // Whatever requestCameoInfo returns, a result or the suspension marker, is passed back
        // unchanged.
        Object obj = this.node.requestCameoInfo(this);
        TraceLogger.exit("AITheaterSelfCastPollingNode@28cb.requestCameoInfo$1");
        return obj;
    }
}
