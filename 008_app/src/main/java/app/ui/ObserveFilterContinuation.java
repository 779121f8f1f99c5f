/*
 * Keeps the paused state of the filtering FilterCollector.emit used while observing data on the
 * Gan page. invokeSuspend saves the resumed result, flags label and calls emit again with this
 * object, inside a trace section.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.gan.GanPageFragment$observeData$$inlined$filter$1$2", f = "GanPageFragment.kt", l = {223}, m = "emit")
public final class ObserveFilterContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FilterCollector collector;

    public ObserveFilterContinuation(FilterCollector collector, Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("GanPageFragment@ccac.observeData$$inlined$filter$1$2$1");
        this.result = obj;
        // marks the call as a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        // The collector's return, a value or a suspension signal, is handed back unchanged.
        Object emit = this.collector.emit(null, this);
        TraceLogger.end("GanPageFragment@ccac.observeData$$inlined$filter$1$2$1");
        return emit;
    }
}
