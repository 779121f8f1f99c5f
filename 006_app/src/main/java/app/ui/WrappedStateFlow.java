/*
 * Flow that collects its upstream through a WrappingFlowCollector around the caller's collector.
 */
package app.ui;

import kotlin.Unit;

public final class WrappedStateFlow implements Flow<Object> {
    public final Flow upstream;

    public WrappedStateFlow(Flow flow) {
        this.upstream = flow;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        Object result = upstream.collect(new WrappingFlowCollector<>(collector), continuation);
        // The suspended marker is returned as is. Any other completion result becomes Unit.
        return result == CoroutineSingletons.getCoroutineSuspended() ? result : Unit.INSTANCE;
    }
}
