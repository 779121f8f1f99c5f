/*
 * Holds a fixed fallback config and one read from SSConfigCenter on first access.
 * LazyThreadSafetyMode.NONE uses no locking, so concurrent first reads may each build it.
 */
package app.ui

import com.ss.android.ugc.aweme.explore.experiment.ExploreFirstPreloadVideoConfig

/**
 * Default and lazily loaded first-preload-video config.
 */
object ExploreFirstPreloadVideoConfigHolder {

    @JvmField
    val DEFAULT_CONFIG: ExploreFirstPreloadVideoConfig = ExploreFirstPreloadVideoConfig(false, false, 5, 100)

    @JvmStatic
    val lazyConfig: Lazy<ExploreFirstPreloadVideoConfig> =
        lazy(LazyThreadSafetyMode.NONE) {
            SSConfigCenter.getSafetyLockConfig(ExploreFirstPreloadVideoConfig.getSettings())
        }
}
