/*
 * Resumable state for one emit step of a mapped flow. It records the value it was resumed with and
 * re-enters the upstream collector's emit, passing itself as the continuation, inside a trace
 * span. Whatever emit returns is passed straight back to the caller.
 */
package app.ui;

import app.lambda.UpstreamFlowWrapper;

/**
 * Continuation class for SendToDm emission.
 */
@DebugMetadata(
        c = "com.ss.android.ugc.aweme.social.creation.edit.toolbar.impl.sendtodm.ToolbarSendToDmHandler$special$$inlined$map$1$2",
        f = "ToolbarSendToDmHandler.kt",
        l = {223},
        m = "emit"
)
public final class SendToDmEmitContinuation extends ContinuationImpl {
    public Object emittedValue;
    public int label;
    public final UpstreamFlowWrapper upstreamCollector;

    public SendToDmEmitContinuation(UpstreamFlowWrapper upstream, Continuation continuation) {
        super(continuation);
        this.upstreamCollector = upstream;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.beginTrace("ToolbarSendToDmHandler@6997.special$$inlined$map$1$2$1");
        this.emittedValue = result;
        // The top bit is set while the lower bits keep the step number, following the coroutine
        // convention that marks this object as being resumed.
        this.label |= Integer.MIN_VALUE;
        Object emissionResult = upstreamCollector.emit(null, this);
        TraceLogger.endTrace("ToolbarSendToDmHandler@6997.special$$inlined$map$1$2$1");
        return emissionResult;
    }
}
