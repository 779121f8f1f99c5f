/*
 * Holds a fixed default music-preload config and a lazy one that is loaded on the first access to
 * lazyConfig.
 */
package app.ui

import com.ss.android.ugc.aweme.explore.experiment.ExploreSlidePreloadMusicConfig

// 文件路径 app/ui/PreloadMusicConfigs.kt
object PreloadMusicConfigs {
    val defaultConfig = ExploreSlidePreloadMusicConfig(false, 100, 6, 1.0)
    val lazyConfig: Lazy<ExploreSlidePreloadMusicConfig> = lazy(::loadPreloadMusicConfig)
}
