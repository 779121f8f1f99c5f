/*
 * Flow that runs each upstream value through transform. collect wraps the downstream collector in
 * a FlowMapAdapter holding transform and lets upstream drive it.
 */
package app.ui;

import Y.FlowMapAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BulletinMappedFlow2 implements Flow {
    public final Flow upstream;
    public final Function2 transform;

    public BulletinMappedFlow2(Function2 function2, DataStreamFlow flow) {
        this.upstream = flow;
        this.transform = function2;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object collect = this.upstream.collect(new FlowMapAdapter(flowCollector, this.transform, 15), continuation);
        // The suspension marker is passed back unchanged so the caller suspends too. Otherwise
        // upstream has finished and Unit is returned.
        if (collect == IntrinsicsJvm.getCOROUTINE_SUSPENDED()) {
            return collect;
        }
        return Unit.INSTANCE;
    }
}
