/*
 * Callback contract that reports an int of flags and handles an Effect with a boolean, returning
 * an int.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

public interface EffectCallback3 {
    int getFlags();

    int onEffect(Effect effect, boolean flag);
}
