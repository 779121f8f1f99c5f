/*
 * Continues a suspended emit of the second filter collector in the prefab page's data observation.
 * On resume it records the result and re-enters that collector's emit with itself, so filtering
 * resumes at its stored label.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.prefab.PrefabPageFragment$observeData$$inlined$filter$2$2", f = "PrefabPageFragment.kt", l = 223, m = "emit")
public final class SecondFilterEmitContinuation extends ContinuationImpl {
    /**
     * The SecondFilterCollector whose emit suspended; invokeSuspend resumes that same emit.
     */
    public final SecondFilterCollector downstream;
    public Object result;
    public int label;

    public SecondFilterEmitContinuation(SecondFilterCollector secondFilterCollector, Continuation continuation) {
        super(continuation);
        this.downstream = secondFilterCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("PrefabPageFragment@feb3.observeData$$inlined$filter$2$2$1");
        this.result = obj;
        // Setting the sign bit marks a resumption under the Kotlin coroutine convention.
        this.label |= Integer.MIN_VALUE;
        Object emit = this.downstream.emit(null, (Continuation) this);
        TraceLogger.endSection("PrefabPageFragment@feb3.observeData$$inlined$filter$2$2$1");
        return emit;
    }
}
