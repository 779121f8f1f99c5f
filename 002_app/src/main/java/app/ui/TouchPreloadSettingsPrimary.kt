package app.ui

import com.ss.android.ugc.aweme.poi.detail.container.newarchi.data.TouchPreloadConfig
import kotlin.jvm.internal.AFwS160S0000000_35_I1

object TouchPreloadSettingsPrimary {
    val defaultSetting = TouchPreloadConfig(null, null)
    val setting: LazyValue<TouchPreloadConfig> = LazyValues.buildSetting(AFwS160S0000000_35_I1.`get$arr$`(931))
    val isTouchPreloadEnabled: Boolean get() = setting.value.enable == 1
}
