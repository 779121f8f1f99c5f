/*
 * Resumption frame for an emit call on BoundaryEmitCollector. When resumed, it keeps the incoming
 * result in value, sets the sign bit of label and calls collector.emit again with a null item and
 * this frame. It returns whatever that call returns.
 */
package app.ui;

import Y.BoundaryEmitCollector;

@SuspendDebugInfo(c = "com.ss.android.ugc.aweme.videohotswap.service.SubscriptionAnchorHotSwapCoordinator$start$2$invokeSuspend$$inlined$filterIsInstance$1$2", f = "SubscriptionAnchorHotSwapCoordinator.kt", l = 223, m = "emit")
public final class FilteredEmitContinuation extends SuspendFrame {
    public Object value;
    public int label;
    public final BoundaryEmitCollector collector;

    public FilteredEmitContinuation(BoundaryEmitCollector boundaryEmitCollector, Resumable continuation) {
        super(continuation);
        this.collector = boundaryEmitCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SubscriptionAnchorHotSwapCoordinator@a955.start$2$invokeSuspend$$inlined$filterIsInstance$1$2$1");
        this.value = obj;
        // The bitwise OR keeps the lower bits of label unchanged next to the flag.
        this.label |= Integer.MIN_VALUE;
        Object emit = this.collector.emit(null, this);
        TraceLogger.end("SubscriptionAnchorHotSwapCoordinator@a955.start$2$invokeSuspend$$inlined$filterIsInstance$1$2$1");
        return emit;
    }
}
