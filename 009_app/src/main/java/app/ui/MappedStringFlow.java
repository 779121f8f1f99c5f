/*
 * Routes the source's values to collectors through a StringMapper, returning the suspension marker
 * or Unit just as the other mapped flows do.
 */
package app.ui;

import kotlin.Unit;

public final class MappedStringFlow implements Flow2<String> {
    public final Flow2 source;

    public MappedStringFlow(Flow3 source) {
        // This cast throws ClassCastException if the given Flow3 does not also implement Flow2.
        this.source = (Flow2) source;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        Object object = this.source.collect(new StringMapper<>(collector), continuation);
        if (object == CoroutineSingletons.getCOROUTINE_SUSPENDED()) {
            return object;
        }
        return Unit.INSTANCE;
    }
}
