package app.ui

import kotlin.jvm.internal.AFwS160S0000000_35_I1

object ExperimentFlagHolderFive {
    val setting: LazyValue<Int> = LazyValues.buildSetting(AFwS160S0000000_35_I1.`get$arr$`(208))
    val flagSetting: LazyValue<Boolean> = LazyValues.buildSetting(AFwS160S0000000_35_I1.`get$arr$`(207))

    val isSixthFlagEnabled: Boolean get() = flagSetting.value
}
