/*
 * Presents an upstream flow as a flow of Integer by collecting it through an
 * IntegerCollectorAdapter wrapped around the downstream collector.
 */
package app.ui;

import kotlin.Unit;

public final class IntegerFlowCollector implements Flow2<Integer> {
    public final Flow2 upstream;

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Object collect = upstream.collect(new IntegerCollectorAdapter(collector), continuation);
        // A suspended collection returns the marker unchanged; completion maps to Unit.
        return collect == CoroutineIntrinsics.getSuspendedMarker() ? collect : Unit.INSTANCE;
    }

    public IntegerFlowCollector(Flow2 flow) {
        this.upstream = flow;
    }
}
