/*
 * EffectSource with nothing behind it. It reports no effect points, is never applied and has zero
 * duration. apply discards whatever data it receives.
 */
package app.ui;

import com.ss.android.ugc.aweme.effect.EffectPointModel;

import java.util.List;

public final class EmptyEffectSource implements EffectSource {
    @Override
    public final List<EffectPointModel> getEffectPoints() {
        return EmptyList.INSTANCE;
    }

    @Override
    public final boolean isApplied() {
        return false;
    }

    @Override
    public final void apply(EffectData effectData) {
    }

    @Override
    public final int getDuration() {
        return 0;
    }
}
