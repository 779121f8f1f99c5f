/*
 * Holds a single Effect in a final field and adds nothing else.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

public final class EffectWrapper {
    public final Effect effect;

    public EffectWrapper(Effect effect2) {
        this.effect = effect2;
    }
}
