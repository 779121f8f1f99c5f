/*
 * Keeps the suspended state of the legacy app event stream's mapped emit. It stores the resumed
 * value, marks the label and calls emit again with itself. Each resumption sits between
 * TraceLogger begin and end calls that share one tag.
 */
package app.ui;

@CoroutineDebugMetadata(c = "com.bytedance.iap.infra.legacy.utils.IAPLegacyAppEventStream$special$$inlined$map$1$2", f = "IAPLegacyAppEventStream.kt", l = 223, m = "emit")
public final class LegacyAppEventEmitContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final LegacyAppEventStream owner;

    public LegacyAppEventEmitContinuation(LegacyAppEventStream legacyAppEventStream, SuspendContinuation continuation) {
        super(continuation);
        this.owner = legacyAppEventStream;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("IAPLegacyAppEventStream@b34c.special$$inlined$map$1$2$1");
        this.result = obj;
        // Flags the continuation as resumed before re-entering emit().
        this.label |= Integer.MIN_VALUE;
        Object emit = this.owner.emit(null, this);
        // end runs only after emit returns normally; if emit throws, the trace is left open.
        TraceLogger.end("IAPLegacyAppEventStream@b34c.special$$inlined$map$1$2$1");
        return emit;
    }
}
