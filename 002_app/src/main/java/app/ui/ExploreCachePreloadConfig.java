/*
 * Derives the explore preload cache mode from an integer setting, a per-device-tier config and a
 * device check. Cache mode counts as enabled only when the result is exactly 1; for example, a
 * derived mode of 2 reads as disabled.
 */
package app.ui;

import com.ss.android.ugc.aweme.explore.experiment.IntPerfConfig;

public final class ExploreCachePreloadConfig {
    public static final LazyValue cacheModeLazy = LazyFactory.lazy(new PreloadCacheModeProvider());

    public static final boolean isCacheModeEnabled() {
        if (getPreloadCacheMode() == 1) {
            return true;
        }
        return false;
    }

    public static int getPreloadCacheMode() {
        int intValue = ((Number) cacheModeLazy.getValue()).intValue();
        LazyValue perfConfigLazy = ExplorePerfConfigHolder.perfConfigLazy;
        IntPerfConfig value = (IntPerfConfig) perfConfigLazy.getValue();
        int intValue2 = ((Number) PerfValueSelector.select(intValue, value.lowEnd, value.midEnd, value.highEnd,
                "explore_preload_cache_v2")).intValue();
        // A device refused by isDeviceAllowed, given the config's disableOnLowPerf flag, forces
        // mode 0, and isCacheModeEnabled then returns false.
        return !PerfDeviceCheck.INSTANCE.isDeviceAllowed(((IntPerfConfig) perfConfigLazy.getValue()).disableOnLowPerf) ? 0 : intValue2;
    }
}
