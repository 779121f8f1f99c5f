package app.ui;

import Y.MultiStepEmitter;

import kotlin.Unit;

/**
 * Flow of panel states that collects the panel state flow through a {@link MultiStepEmitter}.
 */
public final class PanelRectFlow implements Flow<EmojiButtonState> {
    public final Flow source;

    public PanelRectFlow(MutableStateFlow2 source) {
        this.source = source;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        // The tag 12 keeps this emitter apart from the sibling height flows built with 13, 14 and
        // 15.
        Object result = source.collect(new MultiStepEmitter(collector, 12), continuation);
        // The suspension marker is passed back unchanged, and Unit signals completion.
        if (result == CoroutineSingletons.getCoroutineSuspended()) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
