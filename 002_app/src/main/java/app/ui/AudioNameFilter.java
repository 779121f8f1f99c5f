package app.ui;

import kotlin.jvm.functions.Function1;

/* Predicate on a music path, controlled by a numeric flag */
public final class AudioNameFilter extends Lambda implements Function1<String, Boolean> {

    public AudioNameFilter() {
        super(1);
    }

    /**
     * Only a flag of exactly 1 consults the path. Any other value except 2 returns false without
     * looking at the name.
     */
    public final Boolean invoke(String name) {
        /* flag == 2  → accept everything
         * flag == 1  → accept only paths that MusicPathHelper considers valid
         * otherwise  → reject
         */
        int flag = ((Number) LegacyFeatureHolder.legacyFeatureFlag.getValue()).intValue();
        if (flag == 2) {
            return true;
        }
        boolean accept = false;
        // The flag is read a second time here, not taken from the earlier local value.
        if (((Number) LegacyFeatureHolder.legacyFeatureFlag.getValue()).intValue() == 1) {
            accept = MusicPathHelper.isPathValid(name);
        }
        return accept;
    }
}
