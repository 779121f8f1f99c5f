/*
 * Unit flow over a managed channel, which the constructor casts to Flow. It collects that channel
 * through a MappedFlowCollector holding the downstream collector and the observer. A suspension
 * marker from upstream is returned unchanged; any other result ends collection with Unit.
 */
package app.ui;

import kotlin.Unit;

public final class ObserverFlow implements Flow<Unit> {

    public final Flow upstream;

    public final ResultCallback observer;

    public ObserverFlow(ManagedChannel managedChannel, ResultCallback observer) {
        this.upstream = (Flow) managedChannel;
        this.observer = observer;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object object;
        Object collect = this.upstream.collect(new MappedFlowCollector<>(flowCollector, observer), continuation);
        object = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (collect == object) {
            return collect;
        }
        return Unit.INSTANCE;
    }
}
