/*
 * Continuation for collecting from an EventChannel: it keeps the collector, its slot and its job
 * across suspensions and, on resume, records the result and calls collectSuspendImpl again with
 * itself.
 */
package app.ui;

@DebugMetadata(c = "kotlinx.coroutines.flow.SharedFlowImpl", f = "SharedFlow.kt", l = {372, 379, 382}, m = "collect$suspendImpl")
public final class SharedFlowCollectContinuation<T> extends ContinuationImpl {
    public Object result;
    public int label;
    public EventChannel savedFlow;
    public FlowCollector collector;
    public SharedFlowSlot slot;
    public JobHandle collectorJob;
    public final EventChannel<T> flow;

    public SharedFlowCollectContinuation(EventChannel<T> eventChannel, Continuation<? super SharedFlowCollectContinuation> continuation) {
        super((Continuation) continuation);
        this.flow = eventChannel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The sign bit set on the label above tells collectSuspendImpl this is a resumption, and
        // the collector argument passed here is null.
        return EventChannel.collectSuspendImpl(this.flow, null, this);
    }
}
