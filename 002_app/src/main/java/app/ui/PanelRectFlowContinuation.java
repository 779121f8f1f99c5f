/*
 * Resumes a suspended MultiStepEmitter.emit call. invokeSuspend saves the resumed value in result,
 * flags label, and re-enters emit with this continuation, bracketed by a matching TraceLogger
 * begin/end.
 */
package app.ui;

import Y.MultiStepEmitter;

/**
 * Continuation of the collector's emit call.
 */
@DebugMetadata(c = "com.ss.android.ugc.aweme.im.viewmodel.PanelStateViewModel$special$$inlined$map$1$2", f = "PanelStateViewModel.kt", l = 223, m = "emit")
public final class PanelRectFlowContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final MultiStepEmitter collector;

    public PanelRectFlowContinuation(MultiStepEmitter collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("PanelStateViewModel@ff7a.special$$inlined$map$1$2$1");
        this.result = obj;
        // Setting the sign bit with Integer.MIN_VALUE leaves the other bits of label unchanged.
        this.label |= Integer.MIN_VALUE;
        obj = this.collector.emit(null, this);
        TraceLogger.end("PanelStateViewModel@ff7a.special$$inlined$map$1$2$1");
        return obj;
    }
}
