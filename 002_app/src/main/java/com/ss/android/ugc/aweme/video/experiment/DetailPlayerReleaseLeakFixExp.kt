package com.ss.android.ugc.aweme.video.experiment

import X._02u2
import kotlin.jvm.internal.AFwS149S0000000_26_I1

object DetailPlayerReleaseLeakFixExp {
  @JvmField
  val DEFAULT_CONFIG: Config = Config(false, false)

  @JvmField
  val configLazy = lazy(AFwS149S0000000_26_I1.`get$arr$`(449))

  data class Config(
    @_02u2("fix_independent_player_release")
    @JvmField
    val fixIndependentPlayerRelease: Boolean = false,

    @_02u2("fix_share_player_leak")
    @JvmField
    val fixSharePlayerLeak: Boolean = false
  )
}
