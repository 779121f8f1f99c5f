/*
 * Reads the explore_preload_cache_v2 integer setting. If the settings call throws, the catch
 * returns the initial 0, so the raw mode falls back to 0.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class PreloadCacheModeProvider extends LambdaBase implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = 0;
        try {
            i = SettingsManager2.getSettings().getInt(31744, 0, "explore_preload_cache_v2", true);
            return Integer.valueOf(i);
        } catch (Exception unused) {
            return i;
        }
    }

    public PreloadCacheModeProvider() {
        super(0);
    }
}
