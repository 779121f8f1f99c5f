/*
 * Holds the suspended state of an emit step in a mapped flow collector and resumes it. It stores
 * the incoming value and sets the sign bit of resultLabel. It then calls the collector's emit
 * again with a null value and itself, inside trace markers.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.fragment.animation.AnimationPageFragment$observeData$$inlined$map$1$2", f = "AnimationPageFragment.kt", l = {223}, m = "emit")
public final class ObserveDataMapEmitter extends ContinuationImpl {
    public Object value;
    public final MapCollector collector;
    public int resultLabel;

    public ObserveDataMapEmitter(MapCollector mapCollector, Continuation continuation) {
        super(continuation);
        this.collector = mapCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AnimationPageFragment@b779.observeData$$inlined$map$1$2$1");
        this.value = obj;
        this.resultLabel |= Integer.MIN_VALUE;
        Object emit = this.collector.emit(null, this);
        TraceLogger.end("AnimationPageFragment@b779.observeData$$inlined$map$1$2$1");
        return emit;
    }
}
