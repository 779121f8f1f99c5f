/*
 * Flow of RecordState4 that collects the upstream state flow through a WorkflowFlowCollector
 * wrapping the caller's collector.
 */
package app.ui;

import kotlin.Unit;

public final class WorkflowStateFlow implements Flow<RecordState4> {
    public final Flow upstream;

    public WorkflowStateFlow(StateFlow2 stateFlow) {
        this.upstream = stateFlow;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        Object result = upstream.collect(new WorkflowFlowCollector<>(collector), continuation);
        // A suspended marker is passed back so the caller suspends. Any other result completes as
        // Unit.
        return result == CoroutineSingletons.getCoroutineSuspended() ? result : Unit.INSTANCE;
    }
}
