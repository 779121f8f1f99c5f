/*
 * Wraps a state flow and collects it through a SessionStateCollector that passes values on to the
 * downstream collector.
 */
package app.ui;

import kotlin.Unit;

public final class MappedSessionFlow implements Flow<CallSession> {
    public MappedSessionFlow(StateFlowImpl source) {
        super();
        this.source = source;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        // Returns the suspension marker when the source collection suspends; otherwise collection
        // has finished and Unit is returned.
        Object result = source.collect(new SessionStateCollector<>(collector), continuation);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public final Flow source;
}
