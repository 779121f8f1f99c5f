/*
 * Presents an upstream flow as a flow of Integer, routing each value through an
 * IntegerTransformCollector that wraps the downstream collector.
 */
package app.ui;

import kotlin.Unit;

public final class IntegerFlowTransformer implements Flow2<Integer> {
    public final Flow2 upstream;

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Object collect = upstream.collect(new IntegerTransformCollector(collector), continuation);
        // The suspension marker is passed up untouched so the caller suspends; otherwise
        // collection has finished and Unit is returned.
        return collect == CoroutineIntrinsics.getSuspendedMarker() ? collect : Unit.INSTANCE;
    }

    public IntegerFlowTransformer(Flow2 flow) {
        this.upstream = flow;
    }
}
