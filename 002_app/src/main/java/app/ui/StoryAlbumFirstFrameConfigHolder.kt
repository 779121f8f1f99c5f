/*
 * Exposes the first-frame optimisation config, read from settings once with an all-off default. It
 * also gives derived switches, each of which also needs the master enabled flag.
 */
package app.ui

import com.ss.android.ugc.aweme.social.creation.api.mediapicker.exp.StoryAlbumFirstFrameOptConfig

object StoryAlbumFirstFrameConfigHolder {
    @JvmField
    val defaultConfig = StoryAlbumFirstFrameOptConfig(
        false, false, false, false, false, false, false, false, 12, false, false, false
    )

    @JvmField
    val lazyConfig = lazy {
        SettingsManager.getConfig(StoryAlbumFirstFrameOptConfig::class.java, defaultConfig)
    }

    @JvmStatic
    fun getConfig(): StoryAlbumFirstFrameOptConfig = lazyConfig.value

    @JvmStatic
    fun isEnabled(): Boolean = getConfig().enabled

    @JvmStatic
    fun isWarmupFirstScreenEnabled(): Boolean = isEnabled() && getConfig().enableWarmupFirstScreen

    @JvmStatic
    fun getWarmupFirstScreenPageSize(): Int {
        // Zero or negative configured values fall back to 12, so callers always get a positive
        // page size.
        val pageSize = getConfig().warmupFirstScreenPageSize
        if (pageSize > 0) {
            return pageSize
        }
        return 12
    }
}
