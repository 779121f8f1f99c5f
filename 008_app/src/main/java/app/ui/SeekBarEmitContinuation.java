/*
 * Keeps the paused state of BindSeekBarDefaultValueCollector.emit for the seek-bar default-value
 * collection. invokeSuspend saves the resumed result, flags label and calls emit again with this
 * object, bracketed by trace calls.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.gan.GanPanelFragment$bindSeekBar$$inlined$launchAndCollectIn$default$1$1$1", f = "GanPanelFragment.kt", l = {22}, m = "emit")
public final class SeekBarEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    // Public slot where emit can keep a value across its suspension.
    public Object spill;
    public final BindSeekBarDefaultValueCollector collector;

    public SeekBarEmitContinuation(BindSeekBarDefaultValueCollector collector, Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("null.");
        this.result = obj;
        // marks the call as a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        // The collector's return is passed back unchanged.
        Object emit = this.collector.emit(null, this);
        TraceLogger.end("null.");
        return emit;
    }
}
