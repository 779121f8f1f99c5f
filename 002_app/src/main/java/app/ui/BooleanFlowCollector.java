/*
 * Exposes a MutableStateFlow2 as a Flow<Boolean> by collecting the source through a
 * BooleanFlowAdapter wrapped around the downstream collector.
 */
package app.ui;

import kotlin.Unit;

public final class BooleanFlowCollector implements Flow<Boolean> {
    public final Flow flow;

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object result = flow.collect(new BooleanFlowAdapter<>(flowCollector), continuation);
        // The suspended marker is passed through so the coroutine can resume later; any completed
        // result is replaced by Unit.
        if (result == CoroutineSingletons.getCoroutineSuspended()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public BooleanFlowCollector(MutableStateFlow2 mutableStateFlow) {
        this.flow = mutableStateFlow;
    }
}
