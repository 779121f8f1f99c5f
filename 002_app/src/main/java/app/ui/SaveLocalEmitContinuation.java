/*
 * Resumable state for one emit step of the save-local mapped flow. It records the value it was
 * resumed with and re-enters the upstream collector's emit with itself as the continuation,
 * wrapped in begin and end trace calls. The result of emit is returned unchanged.
 */
package app.ui;

import app.lambda.UpstreamFlowWrapper;

/**
 * Continuation class for SaveLocal emission.
 */
@DebugMetadata(
        c = "com.ss.android.ugc.aweme.social.creation.edit.toolbar.impl.savelocal.ToolbarSaveLocalHandler$special$$inlined$map$1$2",
        f = "ToolbarSaveLocalHandler.kt",
        l = {223},
        m = "emit"
)
public final class SaveLocalEmitContinuation extends ContinuationImpl {
    public Object emittedValue;
    public int label;
    public final UpstreamFlowWrapper upstreamCollector;

    public SaveLocalEmitContinuation(UpstreamFlowWrapper upstream, Continuation continuation) {
        super(continuation);
        this.upstreamCollector = upstream;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.beginTrace("ToolbarSaveLocalHandler@5af9.special$$inlined$map$1$2$1");
        this.emittedValue = result;
        // The top bit is set while the lower bits keep the step number, following the coroutine
        // convention that marks a resumption.
        this.label |= Integer.MIN_VALUE;
        Object emissionResult = upstreamCollector.emit(null, this);
        TraceLogger.endTrace("ToolbarSaveLocalHandler@5af9.special$$inlined$map$1$2$1");
        return emissionResult;
    }
}
