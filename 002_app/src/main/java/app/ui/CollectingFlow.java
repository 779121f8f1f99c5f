/*
 * Exposes an upstream flow as a Flow of Unit by collecting the upstream through a CollectorAdapter
 * that wraps the downstream collector.
 */
package app.ui;

import app.lambdas.CollectorAdapter;

import kotlin.Unit;

public final class CollectingFlow implements Flow<Unit> {
    public final Flow upstream;

    public CollectingFlow(SourceFlow source) {
        this.upstream = source;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object collect = this.upstream.collect(new CollectorAdapter(flowCollector, 5), continuation);
        // The suspension marker passes through so the caller suspends; any other completion
        // becomes Unit.
        return collect == CoroutineIntrinsics.getCoroutineSuspended() ? collect : Unit.INSTANCE;
    }
}
