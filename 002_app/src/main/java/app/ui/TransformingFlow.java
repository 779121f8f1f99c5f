/*
 * Applies the given Transform to each upstream item through a TransformCollector, and the results
 * go on to the downstream collector.
 */
package app.ui;

import kotlin.Unit;

public final class TransformingFlow implements Flow2<Object> {
    public final Flow2 upstream;
    public final Transform transform;

    public TransformingFlow(Flow2 upstream, Transform transform) {
        this.upstream = upstream;
        this.transform = transform;
    }

    @Override
    public final Object collect(FlowCollector2 collector, Continuation2 continuation) {
        Object result = upstream.collect(new TransformCollector(collector, transform), continuation);
        // The suspended marker is returned unchanged so the caller can suspend; any other
        // completion is reported as Unit.
        return result == CoroutineIntrinsics.getCoroutineSuspended() ? result : Unit.INSTANCE;
    }
}
