/*
 * Immutable bundle of seven request values: an Effect, an int index, title and subtitle strings, a
 * Bundle of extras, a key and a local flag, each assigned once in the constructor.
 */
package app.ui;

import android.os.Bundle;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

public final class EffectRequest3 {
    public EffectRequest3(Effect effect, int index, String title, String subtitle, Bundle extras, String key, boolean local) {
        this.effect = effect;
        this.index = index;
        this.title = title;
        this.subtitle = subtitle;
        this.extras = extras;
        this.key = key;
        this.local = local;
    }

    public final Effect effect;

    public final int index;

    public final String title;

    public final String subtitle;

    public final Bundle extras;

    public final String key;

    public final boolean local;
}
