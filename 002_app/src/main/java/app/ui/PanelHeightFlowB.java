package app.ui;

import Y.MultiStepEmitter;

import kotlin.Unit;

/**
 * Integer flow that collects the panel state flow through a {@link MultiStepEmitter}.
 */
public final class PanelHeightFlowB implements Flow<Integer> {
    public final Flow source;

    public PanelHeightFlowB(MutableStateFlow2 source) { this.source = source; }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        // The tag 14 keeps this emitter apart from the sibling flows built with 12, 13 and 15.
        Object result = source.collect(new MultiStepEmitter(collector, 14), continuation);
        // The suspension marker is passed back unchanged, and Unit signals completion.
        if (result == CoroutineSingletons.getCoroutineSuspended()) return result;
        return Unit.INSTANCE;
    }
}
