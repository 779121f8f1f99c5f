package app.ui

import com.ss.android.ugc.aweme.tools.beauty.experiment.LocalBeautyListDefaultConfig
import kotlin.jvm.internal.AFwS160S0000000_35_I1

object LocalBeautyListSettings {
    val defaultSetting = LocalBeautyListDefaultConfig()
    val setting: LazyValue<LocalBeautyListDefaultConfig> = LazyValues.buildSetting(AFwS160S0000000_35_I1.`get$arr$`(600))
}
