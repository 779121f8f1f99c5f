/*
 * Continuation for the emit method of DraftUpdateCollector, the collector of a mapped flow inside
 * DraftUpdater.updateDraft. On resumption, invokeSuspend saves the result and calls emit again
 * with this instance, between trace begin and end markers.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.editcore.featureupdate.DraftUpdater$updateDraft$$inlined$map$1$2", f = "DraftUpdater.kt", l = {223}, m = "emit")
public final class DraftUpdateEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final DraftUpdateCollector this$0;

    public DraftUpdateEmitContinuation(DraftUpdateCollector collector, Continuation continuation) {
        super(continuation);
        this.this$0 = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("DraftUpdater@ff1a.updateDraft$$inlined$map$1$2$1");
        this.result = obj;
        // The flag tells emit to continue with this object rather than start a new call.
        this.label |= Integer.MIN_VALUE;
        Object emit = this.this$0.emit(null, this);
        TraceLogger.end("DraftUpdater@ff1a.updateDraft$$inlined$map$1$2$1");
        return emit;
    }
}
