/*
 * Keeps the paused state of AutoChangeModelCollector.emit so the collector can continue after it
 * suspends. invokeSuspend stores the resumed result, flags label and calls emit again, passing
 * this object, inside a trace section.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.liquify.vm.TTLiquefyViewModelV2$initAutoChangeModelTask$1$1", f = "TTLiquefyViewModelV2.kt", l = {737}, m = "emit")
public final class AutoChangeModelEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    // Public slot where emit can keep a value across its one suspension point.
    public Object spill;
    public final AutoChangeModelCollector collector;

    public AutoChangeModelEmitContinuation(AutoChangeModelCollector collector, Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("TTLiquefyViewModelV2@3195.initAutoChangeModelTask$1$1$emit$1");
        this.result = obj;
        // marks the call as a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        // A boxed null is passed as the emitted value; the collector's return is handed back
        // unchanged.
        Object emit = this.collector.emit(ResultWrapper.box_impl(null), this);
        TraceLogger.end("TTLiquefyViewModelV2@3195.initAutoChangeModelTask$1$1$emit$1");
        return emit;
    }
}
