/*
 * Continuation for a suspending emit on a TargetCollector. On resumption it saves the resumed
 * value, sets the sign bit of label and calls emit again with itself. A TraceLogger begin and end
 * pair surrounds each resumption.
 */
package app.ui;

import app.callbacks.TargetCollector;

@CoroutineMetadata(c = "com.ss.android.ugc.aweme.tako.multipletemplate.templatelist.autoplay.HorizontalTemplateAutoPlayStrategy$targets$$inlined$map$1$2", f = "HorizontalTemplateAutoPlayStrategy.kt", l = 223, m = "emit")
public final class StrategyMappedFlowContinuation extends ContinuationImpl {
    public final TargetCollector collector;
    public Object result;
    /**
     * State index of the suspended emit; its sign bit is set on every resumption.
     */
    public int label;

    public StrategyMappedFlowContinuation(TargetCollector targetCollector, Continuation continuation) {
        super(continuation);
        this.collector = targetCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("HorizontalTemplateAutoPlayStrategy@c9fa.targets$$inlined$map$1$2$1");
        this.result = obj;
        // Marks the continuation as resumed before re-entering emit.
        this.label |= Integer.MIN_VALUE;
        // Whatever emit returns, a suspension marker included, is returned after the trace section
        // closes.
        Object emit = this.collector.emit(null, this);
        TraceLogger.end("HorizontalTemplateAutoPlayStrategy@c9fa.targets$$inlined$map$1$2$1");
        return emit;
    }
}
