/*
 * A flow that, when collected, runs a ZippedFlowBlock over the source, the combiner and the
 * transform inside a new coroutine scope, emitting into the given collector.
 */
package app.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class ZippedFlow implements Flow {
    
    public final Flow combiner;
    
    public final Flow source;
    
    public final ZipTransform other;
    
    /**
     * Arguments arrive in a different order from the fields: source comes first, then combiner.
     */
    public ZippedFlow(Flow3 source, FlowSource combiner, ZipTransform other) {
        this.source = source;
        this.combiner = combiner;
        this.other = other;
    }
    
    @Override
    public final Object collect(FlowCollector collector, Continuation completion) {
        Object result = CoroutineScopeFactory.coroutineScope(new ZippedFlowBlock(collector, source, combiner, other, null), completion);
        // The suspension marker passes up unchanged; any other scope result becomes Unit, so
        // collect returns only Unit or the marker.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
