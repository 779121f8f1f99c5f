/*
 * Integer flow built by collecting the upstream through a ProgressMappedFlowCollector that wraps
 * the downstream collector. The upstream's suspension marker is returned as is so the caller
 * suspends; otherwise collection ends with Unit.
 */
package app.ui;

import kotlin.Unit;

public final class IntegerFlow implements Flow<Integer> {

    public final Flow upstream;

    public IntegerFlow(Flow upstream) {
        this.upstream = upstream;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object object;
        Object collect = this.upstream.collect(new ProgressMappedFlowCollector<>(flowCollector), continuation);
        object = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (collect == object) {
            return collect;
        }
        return Unit.INSTANCE;
    }
}
