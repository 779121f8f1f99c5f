/*
 * Exposes an upstream state flow in which each emission passes through IgnoreValueFilter before it
 * reaches the downstream collector.
 */
package app.ui;

import kotlin.Unit;

public final class MappedFlow implements Flow<UcpEvent> {
    public final Flow upstream;

    public MappedFlow(StateFlow2 stateFlow2) {
        this.upstream = stateFlow2;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object collect = this.upstream.collect(new IgnoreValueFilter(flowCollector), continuation);
        // Passing the marker through lets the caller resume later; a collection that completes
        // reports Unit.
        return collect == CoroutineIntrinsics.getSuspendedMarker() ? collect : Unit.INSTANCE;
    }
}
