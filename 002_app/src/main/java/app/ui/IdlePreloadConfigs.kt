/*
 * Reads the explore idle preload settings from an A/B string once, lazily, and falls back to fixed
 * defaults when parsing yields null.
 */
package app.ui

import com.ss.android.ugc.aweme.explore.experiment.ExploreIdleInnerPreloadConfig

internal object IdlePreloadConfigs {
    private val defaultConfig =
        ExploreIdleInnerPreloadConfig(false, false, false, 2, false, 5, 500L, 3000L)

    private val configValue = lazy {
        val value = ABTestManager.getInstance().getStringValue(true, "explore_idle_inner_preload_config", "")
        JsonUtil.gson.fromJson(value, ExploreIdleInnerPreloadConfig::class.java) ?: defaultConfig
    }

    val config: ExploreIdleInnerPreloadConfig
        get() = configValue.value

    /**
     * Data cache counts as on only when the master enable flag is also set.
     */
    val isDataCacheEnabled: Boolean
        get() = config.enable && config.enableDataCache
}
