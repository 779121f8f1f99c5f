package app.ui

import com.ss.android.ugc.aweme.hybridkit.experiment.SSPSettingsBean
import kotlin.jvm.internal.AFwS160S0000000_35_I1

object SspSettingsSecondary {
    val defaultSetting = SSPSettingsBean()
    val setting: LazyValue<SSPSettingsBean> = LazyValues.buildSetting(AFwS160S0000000_35_I1.`get$arr$`(1055))
    val altSetting: LazyValue<SSPSettingsBean?> = LazyValues.buildSetting(AFwS160S0000000_35_I1.`get$arr$`(1056))
}
