/*
 * String flow that collects its upstream through a StringFlowCollector wrapping the downstream
 * collector. The upstream's suspension marker is returned as is, and otherwise collection ends
 * with Unit.
 */
package app.ui;

import kotlin.Unit;

public final class StringFlow implements Flow<String> {

    public final Flow upstream;

    public StringFlow(SourceFlow upstream) {
        this.upstream = upstream;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object object;
        Object collect = this.upstream.collect(new StringFlowCollector<>(flowCollector), continuation);
        object = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (collect == object) {
            return collect;
        }
        return Unit.INSTANCE;
    }
}
