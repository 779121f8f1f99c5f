/*
 * Effect action that carries the Effect to apply, fixed when the action is constructed.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

public final class EffectActionApply implements EffectAction {
    public final Effect effect;

    public EffectActionApply(final Effect effect) {
        this.effect = effect;
    }
}
