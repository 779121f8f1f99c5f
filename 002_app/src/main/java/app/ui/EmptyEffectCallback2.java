/*
 * Shared no-op EffectCallback3 whose handler and flag getter both return 0, for use wherever a
 * callback is required but nothing should happen.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

public final class EmptyEffectCallback2 implements EffectCallback3 {
    public static final EmptyEffectCallback2 INSTANCE = new EmptyEffectCallback2();

    @Override
    public final int onEffect(Effect effect, boolean flag) {
        return 0;
    }

    @Override
    public final int getFlags() {
        return 0;
    }
}
