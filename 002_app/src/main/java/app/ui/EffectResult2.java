/*
 * Effect state holding one Effect, set once in the constructor.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

public final class EffectResult2 implements EffectState8 {
    public final Effect effect;

    public EffectResult2(final Effect effect) {
        this.effect = effect;
    }
}
