/*
 * Holds the fallback IntPerfConfig, built from three nulls and false, and the lazily loaded
 * per-tier preload cache config.
 */
package app.ui;

import com.ss.android.ugc.aweme.explore.experiment.IntPerfConfig;

public final class ExplorePerfConfigHolder {
    public static final IntPerfConfig defaultConfig = new IntPerfConfig(null, null, null, false);
    public static final ExplorePerfConfigHolder instance = new ExplorePerfConfigHolder();
    public static final LazyValue perfConfigLazy = LazyFactory.lazy(new PerfConfigProvider());
}
