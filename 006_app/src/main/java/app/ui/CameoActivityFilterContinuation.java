/*
 * Keeps the state of a suspended emit call on a collector. When resumed, invokeSuspend stores the
 * incoming result, flags the label and calls emit again on the same collector, passing itself as
 * the continuation. The call runs inside a named trace section.
 */
package app.ui;

@CoroutineDebugMetadata(
        c = "com.ss.android.ugc.aweme.aiuikit.api.pages.preview.player.CameoPlayerScene$onActivityCreated$1$1$invokeSuspend$$inlined$filterIsInstance$1$2",
        f = "CameoPlayerScene.kt",
        l = 223,
        m = "emit")
public final class CameoActivityFilterContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final EventFilterCollectorTwo flow;

    public CameoActivityFilterContinuation(EventFilterCollectorTwo collector, Continuation continuation) {
        super(continuation);
        this.flow = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("CameoPlayerScene@cabc.onActivityCreated$1$1$invokeSuspend$$inlined$filterIsInstance$1$2$1");
        this.result = obj;
        // Sets bit 31 and keeps the low bits, so a label of 1 becomes 0x80000001.
        this.label |= 0x80000000;
        Object result = this.flow.emit(null, this);
        TraceLogger.endSection("CameoPlayerScene@cabc.onActivityCreated$1$1$invokeSuspend$$inlined$filterIsInstance$1$2$1");
        return result;
    }
}
