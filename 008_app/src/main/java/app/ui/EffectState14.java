/*
 * Pairs an Effect with its downloaded flag in final fields.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

public final class EffectState14 {
    public final Effect effect;
    public final boolean downloaded;

    public EffectState14() {
        this(0);
    }

    /**
     * The int argument is ignored, so both shorter constructors give a null effect and false.
     */
    public EffectState14(int i) {
        this(null, false);
    }

    public EffectState14(Effect effect, boolean downloaded) {
        this.effect = effect;
        this.downloaded = downloaded;
    }
}
