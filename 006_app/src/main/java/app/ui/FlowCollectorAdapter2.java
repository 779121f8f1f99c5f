/*
 * Adapts an upstream flow for a downstream collector by wrapping it in a FlowCollectorAdapter. The
 * suspension marker from upstream is returned as is, and any other result becomes Unit.
 */
package app.ui;

import kotlin.Unit;

public final class FlowCollectorAdapter2 implements Flow2<String> {
    public final Flow2 upstream;

    public FlowCollectorAdapter2(Flow2 flow2) {
        this.upstream = flow2;
    }

    @Override
    public Object collect(FlowCollector2 flowCollector, CoroutineContinuation continuation) {
        Object collect = this.upstream.collect(new FlowCollectorAdapter<>(flowCollector), continuation);
        if (collect == CoroutineIntrinsics.getCoroutineSuspended()) {
            return collect;
        }
        return Unit.INSTANCE;
    }
}
