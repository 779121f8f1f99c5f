/*
 * Unit flow that collects the upstream through a LambdaMappedFlowCollector holding the downstream
 * collector and this key. The upstream's suspension marker is returned unchanged so the caller
 * suspends, and any other outcome completes with Unit.
 */
package app.ui;

import kotlin.Unit;

public final class StringKeyedFlow implements Flow<Unit> {

    public final Flow upstream;

    public final String key;

    public StringKeyedFlow(String key, Flow upstream) {
        this.upstream = upstream;
        this.key = key;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object object;
        Object collect = this.upstream.collect(new LambdaMappedFlowCollector<>(flowCollector, this.key), continuation);
        object = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (collect == object) {
            return collect;
        }
        return Unit.INSTANCE;
    }
}
