package app.ui;

import kotlin.Unit;

/**
 * Pushes the anchor's effective visibility scope to the scene's progress value
 * as long as the scene has not marked its progress as updated.
 */
public final class EffectVisibilityEmitter<T> implements FlowCollector {
    public final AITheaterProfileScene owner;

    public EffectVisibilityEmitter(AITheaterProfileScene owner) {
        this.owner = owner;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        AnchorStateOther anchorState = (AnchorStateOther) value;
        // Once the scene marks its progress as updated, anchor visibility no longer overwrites the
        // progress value.
        if (!owner.progressUpdated) {
            ((ValueDispatcher) owner.progressValue).dispatch(Boxing.boxInt(anchorState.anchorInfo.getEffectiveVisibilityScope()));
        }
        return Unit.INSTANCE;
    }
}
