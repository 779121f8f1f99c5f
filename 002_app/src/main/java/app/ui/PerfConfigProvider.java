/*
 * Loads the explore_preload_cache_v2_perf_config object from settings as an IntPerfConfig, passing
 * the holder's default config.
 */
package app.ui;

import com.ss.android.ugc.aweme.explore.experiment.IntPerfConfig;

import kotlin.jvm.functions.Function0;

public final class PerfConfigProvider extends LambdaBase implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        SettingsManager2 settings = SettingsManager2.getSettings();
        IntPerfConfig defaultConfig = ExplorePerfConfigHolder.defaultConfig;
        Object object = settings.getObject(IntPerfConfig.class, defaultConfig, "explore_preload_cache_v2_perf_config", true);
        // A null result falls back to the default config, so this provider never returns null.
        if (object != null) {
            return object;
        }
        return defaultConfig;
    }

    public PerfConfigProvider() {
        super(0);
    }
}
