/*
 * Keeps the suspended state of a distinct collector's emit call. It stores the value it is resumed
 * with, marks the label, and calls emit again with itself, so that the call picks up from its
 * saved point.
 */
package app.ui;

@CoroutineDebugMetadata(c = "kotlinx.coroutines.flow.DistinctFlowImpl$collect$2", f = "Distinct.kt", l = 77, m = "emit")
public final class DistinctEmitContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    /**
     * The collector whose emit is re-entered on each resumption.
     */
    public final DistinctCollector flow;

    public DistinctEmitContinuation(DistinctCollector distinctCollector, SuspendContinuation continuation) {
        super(continuation);
        this.flow = distinctCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the continuation as resumed before re-entering emit().
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
