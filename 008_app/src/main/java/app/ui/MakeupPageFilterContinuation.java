/*
 * Resume frame for emit in the filter flow collector used by the page's data observation.
 * invokeSuspend stores the delivered value, marks the resume and calls emit again on the collector
 * with this frame, inside a trace span.
 */
package app.ui;

/** Continuation for the emit of the inlined filter in observeData. */
@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.makeup.MakeupPageFragment$observeData$$inlined$filter$1$2", f = "MakeupPageFragment.kt", l = 223, m = "emit")
public final class MakeupPageFilterContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public final LoadingEventFilter upstream;

    public MakeupPageFilterContinuation(LoadingEventFilter loadingEventFilter, Continuation continuation) {
        super(continuation);
        this.upstream = loadingEventFilter;
    }

    @Override
    public final Object invokeSuspend(Object data) {
        TraceLogger.beginTrace("MakeupPageFragment@9516.observeData$$inlined$filter$1$2$1");
        this.result = data;
        // 0x80000000 is the same sign bit as Integer.MIN_VALUE, the resume marker. The value
        // argument to emit is null, and this frame carries the state.
        this.label |= 0x80000000;
        Object emit = this.upstream.emit(null, this);
        TraceLogger.endTrace("MakeupPageFragment@9516.observeData$$inlined$filter$1$2$1");
        return emit;
    }
}
