/*
 * Continues a suspended emit of a filter collector used in the prefab page's data observation. On
 * resume it stores the result and calls that collector's emit again with itself, so emit carries
 * on after the suspension.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.prefab.PrefabPageFragment$observeData$$inlined$filter$1$2", f = "PrefabPageFragment.kt", l = 223, m = "emit")
public final class FilterEmitContinuation3 extends ContinuationImpl {
    /**
     * The collector whose emit suspended; invokeSuspend re-enters that same collector's emit.
     */
    public final FilterCollector downstream;
    public Object result;
    public int label;

    public FilterEmitContinuation3(FilterCollector filterCollector, Continuation continuation) {
        super(continuation);
        this.downstream = filterCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("PrefabPageFragment@feb3.observeData$$inlined$filter$1$2$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object emit = this.downstream.emit(null, (Continuation) this);
        TraceLogger.endSection("PrefabPageFragment@feb3.observeData$$inlined$filter$1$2$1");
        return emit;
    }
}
