package app.ui

import kotlin.jvm.internal.AFwS160S0000000_35_I1

object ExperimentFlagHolderI {
    val setting: LazyValue<Int> = LazyValues.buildSetting(AFwS160S0000000_35_I1.`get$arr$`(835))
    val flagSetting: LazyValue<Boolean> = LazyValues.buildSetting(AFwS160S0000000_35_I1.`get$arr$`(834))

    val isSecondFlagEnabled: Boolean get() = flagSetting.value
}
