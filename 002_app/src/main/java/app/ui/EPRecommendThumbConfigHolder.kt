/*
 * Holds one fixed EPRecommendThumbConfig and a Lazy that yields that same instance.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.music.EPRecommendThumbConfig

object EPRecommendThumbConfigHolder {

    private val thumbConfig: EPRecommendThumbConfig = EPRecommendThumbConfig(5, 115L)
    private val thumbConfigLazy: Lazy<EPRecommendThumbConfig> = lazy { thumbConfig }

}
