package app.ui

import com.ss.android.ugc.aweme.tako.performance.mob.experiment.TakoImgPreloadConfig
import kotlin.jvm.internal.AFwS158S0000000_33_I1

object PreloadConfigProvider {
  @JvmField
  val defaultConfig = TakoImgPreloadConfig(false, 3, 1, false, 0, false, false, 2, 800L, true)
  @JvmField
  val configLazy: Lazy<TakoImgPreloadConfig> = lazy(AFwS158S0000000_33_I1.`get$arr$`(23))

  @JvmStatic
  fun getConfig(): TakoImgPreloadConfig = configLazy.value
}
