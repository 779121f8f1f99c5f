/*
 * Holds a GuideConfig built from 1 and Int.MAX_VALUE; the lazy value always returns this instance.
 */
package app.ui

import com.ss.android.ugc.aweme.theater.common.experiment.GuideConfig

object GuideConfigHolder {
    @JvmField
    val defaultConfig: GuideConfig = GuideConfig(1, Int.MAX_VALUE)

    @JvmField
    val lazyValue: LazyValue<GuideConfig> = LazyFactory.create { defaultConfig }
}
