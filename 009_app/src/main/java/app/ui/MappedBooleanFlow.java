/*
 * Wraps a source flow so each collector receives its values through a BooleanMapper. A suspended
 * source returns the suspension marker as is; otherwise collect returns Unit.
 */
package app.ui;

import kotlin.Unit;

public final class MappedBooleanFlow implements Flow2<Boolean> {
    public final Flow2 source;

    public MappedBooleanFlow(DownloadTask2 source) {
        this.source = source;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        Object object = this.source.collect(new BooleanMapper<>(collector), continuation);
        if (object == CoroutineSingletons.getCOROUTINE_SUSPENDED()) {
            return object;
        }
        return Unit.INSTANCE;
    }
}
