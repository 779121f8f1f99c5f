/*
 * Holds one fixed TTMRegionConfig and two lazies that both return that same instance. getConfig
 * reads only primaryConfig, so every call returns defaultConfig itself.
 */
package app.ui

import com.ss.android.ugc.aweme.dsp.experiment.mymusic.TTMRegionConfig

internal object TtmRegionHolder {
  val defaultConfig: TTMRegionConfig = TTMRegionConfig(
      "aweme://music/dsp/external?tab=library&music_tag=2",
      "aweme://music/dsp/external?tab=music&music_tag=2",
      "aweme://music/dsp/internal?tab=library&music_tag=2",
      "aweme://music/player/internal?music_tag=2",
      true,
      86400000L,
      3
  )

  val primaryConfig: Lazy<TTMRegionConfig> = lazy {
    defaultConfig
  }

  val secondaryConfig: Lazy<TTMRegionConfig> = lazy {
    defaultConfig
  }

  fun getConfig(): TTMRegionConfig = primaryConfig.value
}
