package app.ui

import com.ss.android.ugc.aweme.im.streak.impl.exp.StreakRestoreCompensationConfig
import kotlin.jvm.internal.AFwS160S0000000_35_I1

object StreakRestoreCompensationSettings {
    val defaultSetting = StreakRestoreCompensationConfig(false, 300, 30, false)
    val setting: LazyValue<StreakRestoreCompensationConfig> = LazyValues.buildSetting(AFwS160S0000000_35_I1.`get$arr$`(556))

    val isEnabled: Boolean = setting.value.enable
    val validDurationMillis: Int = setting.value.validDurationInSeconds * 1000
    val spreadDurationMillis: Int = setting.value.spreadDurationInSeconds * 1000
    val needPullManually: Boolean = setting.value.needPullManually
}
