/*
 * Flow that applies a two-argument transform to upstream values by wrapping the downstream
 * collector in an IndexedFlowCollector with index 0, then collecting the wrapped flow.
 */
package app.ui;

import lambdas.IndexedFlowCollector;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TransformingFlow2 implements Flow<Flow<Object>> {
    public final Flow flow;
    public final Function2 transform;

    public TransformingFlow2(Function2 transform, Flow flow) {
        this.flow = flow;
        this.transform = transform;
    }

    // Collects the upstream flow, handing each value to the transform
    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Object result = flow.collect(new IndexedFlowCollector(transform, collector, 0), continuation);
        // Passing the suspended marker up lets the caller suspend, and any other completion maps
        // to Unit.
        if (result == CoroutineIntrinsics.getCoroutineSuspended()) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
