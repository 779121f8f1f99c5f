package app.ui

import kotlin.jvm.internal.AFwS160S0000000_35_I1

object ExperimentFlagHolderG {
    val setting: LazyValue<Int> = LazyValues.buildSetting(AFwS160S0000000_35_I1.`get$arr$`(814))
    val flagSetting: LazyValue<Boolean> = LazyValues.buildSetting(AFwS160S0000000_35_I1.`get$arr$`(813))

    val isFirstFlagEnabled: Boolean get() = flagSetting.value
}
