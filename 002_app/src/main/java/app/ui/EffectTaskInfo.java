/*
 * Immutable record of an integer type, an effect, a name and a tag.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

public final class EffectTaskInfo {
    public final Effect effect;
    public final String name;
    public final String tag;
    public final int type;

    /**
     * The type comes first, then effect, name and tag.
     */
    public EffectTaskInfo(int i, Effect effect2, String str, String str2) {
        this.name = str;
        this.tag = str2;
        this.type = i;
        this.effect = effect2;
    }
}
