/*
 * Routes each upstream item through a UnitCollector before passing it on to the downstream
 * collector.
 */
package app.ui;

import kotlin.Unit;

public final class UnitFlowAdapter implements Flow2<Unit> {
    public final Flow2 upstream;

    public UnitFlowAdapter(FlowCollectAdapter upstream) {
        this.upstream = upstream;
    }
    @Override
    public final Object collect(FlowCollector2 collector, Continuation2 continuation) {
        Object result = upstream.collect(new UnitCollector(collector), continuation);
        // The suspended marker is returned unchanged; any other result completes as Unit.
        return result == CoroutineIntrinsics.getCoroutineSuspended() ? result : Unit.INSTANCE;
    }
}
