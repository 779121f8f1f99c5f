package app.ui;

import kotlin.Unit;

/**
 * Updates the presenter's memory-opt state and forwards the effect arguments
 * to the presenter.
 */
public final class SaveCallback extends Lambda implements Function4 {

    public final EditRecommendEffectPresenter presenter;

    public SaveCallback(EditRecommendEffectPresenter presenter) {
        super(4);
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object rawEffectId, Object rawPosition, Object rawEffectData, Object rawIsSkip) {
        String effectId = (String) rawEffectId;
        // The arguments arrive untyped, so a wrong type fails here with a ClassCastException. A
        // null flag fails when it is unboxed.
        int position = ((Number) rawPosition).intValue();
        String effectData = (String) rawEffectData;
        boolean isSkip = (Boolean) rawIsSkip;
        // Memory optimisation is supported only when the gate is off.
        presenter.supportMemoryOpt = !MemoryOptGate.isEnabled();
        // Runs after the flag is updated, so the patch sees the new supportMemoryOpt value.
        presenter.applyRecommendEffectPatch(effectId, position, effectData, isSkip);
        return Unit.INSTANCE;
    }
}
