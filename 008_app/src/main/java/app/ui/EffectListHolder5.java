/*
 * Wraps an insertion-ordered map from string keys to lists of effect items; the no-argument
 * constructor starts with an empty map.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.List;

public final class EffectListHolder5 {
    public final LinkedHashMap<String, List<EffectItem6>> groups;

    public EffectListHolder5() {
        this(new LinkedHashMap<String, List<EffectItem6>>());
    }

    public EffectListHolder5(LinkedHashMap<String, List<EffectItem6>> groups) {
        this.groups = groups;
    }
}
