/*
 * Exposes a mutable flow state as a Flow of Integer, collecting the source through an
 * IntegerMappingCollector that wraps the downstream collector.
 */
package app.ui;

import kotlin.Unit;

public final class IntegerFlowAdapter implements Flow<Integer> {
    public final Flow source;

    public IntegerFlowAdapter(MutableFlowState mutableFlowState) {
        this.source = (Flow) mutableFlowState;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Object collect = this.source.collect(new IntegerMappingCollector<>(collector), continuation);
        // If collection suspends, the marker is returned so the coroutine resumes later; otherwise
        // Unit signals completion.
        if (collect == CoroutineIntrinsics.getCoroutineSuspended()) {
            return collect;
        }
        return Unit.INSTANCE;
    }
}
