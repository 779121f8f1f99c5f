/*
 * Continuation for the suspending emit of FilterFlowCollector. On resume it stores the value it
 * was given, marks the label, and calls emit again with itself, so that emit continues from its
 * saved state instead of starting over. Each re-entry is wrapped in TraceLogger begin and end
 * markers.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.liquify.view.FaceStretchLocalConfigsFragment$observeData$$inlined$filter$1$2", f = "FaceStretchLocalConfigsFragment.kt", l = {223}, m = "emit")
public final class FaceStretchFilterContinuation extends ContinuationImpl {
    // Holds the value or exception delivered on resume, which emit reads back.
    public Object result;
    public int label;
    public final FilterFlowCollector this$0;

    public FaceStretchFilterContinuation(FilterFlowCollector filterFlowCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = filterFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("FaceStretchLocalConfigsFragment@720d.observeData$$inlined$filter$1$2$1");
        this.result = obj;
        // Flags the continuation as resumed from a suspension point
        this.label |= Integer.MIN_VALUE;
        Object emit = this.this$0.emit(null, this);
        TraceLogger.end("FaceStretchLocalConfigsFragment@720d.observeData$$inlined$filter$1$2$1");
        return emit;
    }
}
