/*
 * Wraps a hot flow and collects it with the downstream collector wrapped in a
 * CallRoomStateFlowCollector.
 */
package app.ui;

import kotlin.Unit;

public final class MappedCallStatusFlow implements Flow<CallStatus> {
    public final Flow source;

    public MappedCallStatusFlow(HotFlow flow) {
        this.source = flow;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object result = this.source.collect(new CallRoomStateFlowCollector<>(flowCollector), continuation);
        // pass the suspension marker through unchanged
        if (result == CoroutineMarkers.suspended()) {
            return result;
        }
        // Otherwise collection has finished, so Unit is returned.
        return Unit.INSTANCE;
    }
}
