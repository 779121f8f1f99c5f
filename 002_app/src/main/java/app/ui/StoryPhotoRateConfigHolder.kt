/*
 * Two separate lazies fetch the same config type with one shared default, and each caches its own
 * result independently.
 */
package app.ui

import com.ss.android.ugc.aweme.story.experiment.StoryPhotoMultiRateConfig

object StoryPhotoRateConfigHolder {
    val config: StoryPhotoMultiRateConfig = StoryPhotoMultiRateConfig("1080p")
    val lazyFirst = lazy { SettingsReader.get(StoryPhotoMultiRateConfig::class.java, config) }
    val lazySecond = lazy { SettingsReader.get(StoryPhotoMultiRateConfig::class.java, config) }
}
