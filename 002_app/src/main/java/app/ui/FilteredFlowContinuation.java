/*
 * Continuation for a suspending emit on an InlineEditCollector. When resumed, it stores the
 * resumed value, sets the sign bit of label and calls emit again with itself. A TraceLogger begin
 * and end pair surrounds each resumption.
 */
package app.ui;

import Y.InlineEditCollector;

@CoroutineMetadata(c = "com.ss.android.ugc.aweme.tako.multipletemplate.templatelist.autoplay.HorizontalTemplateAutoPlayStrategy$targets$$inlined$filterIsInstance$1$2", f = "HorizontalTemplateAutoPlayStrategy.kt", l = 223, m = "emit")
public final class FilteredFlowContinuation extends ContinuationImpl {
    public final InlineEditCollector collector;
    public Object result;
    /**
     * State index of the suspended emit; its sign bit is set on every resumption.
     */
    public int label;

    public FilteredFlowContinuation(InlineEditCollector inlineEditCollector, Continuation continuation) {
        super(continuation);
        this.collector = inlineEditCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("HorizontalTemplateAutoPlayStrategy@c9fa.targets$$inlined$filterIsInstance$1$2$1");
        // Keeps the resumed value where emit can read it once it is re-entered.
        this.result = obj;
        // Marks the continuation as resumed before re-entering emit.
        this.label |= Integer.MIN_VALUE;
        // Whatever emit returns, including a further suspension marker, is returned unchanged
        // after the trace section closes.
        Object emit = this.collector.emit(null, this);
        TraceLogger.end("HorizontalTemplateAutoPlayStrategy@c9fa.targets$$inlined$filterIsInstance$1$2$1");
        return emit;
    }
}
