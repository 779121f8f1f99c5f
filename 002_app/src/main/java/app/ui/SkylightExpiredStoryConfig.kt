/*
 * Reads the expired-story filter config from settings once, on first access, with defaultConfig
 * (false, 24L) given to getValueSafely as the fallback; later reads reuse the cached result.
 */
package app.ui

import com.ss.android.ugc.aweme.experiment.InboxSkylightExpiredStoryFilterConfig

internal object SkylightExpiredStoryConfig {

    val defaultConfig = InboxSkylightExpiredStoryFilterConfig(false, 24L)

    val expiredStoryFilterLazy: Lazy<InboxSkylightExpiredStoryFilterConfig> = lazy {
        val config = SettingsManager.getInstance()
            .getValueSafely(
                InboxSkylightExpiredStoryFilterConfig::class.java,
                defaultConfig,
            )
        config
    }

}
