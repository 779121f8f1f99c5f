package app.ui

import kotlin.jvm.internal.AFwS160S0000000_35_I1

object ExperimentFlagHolderJ {
    val setting: LazyValue<Int> = LazyValues.buildSetting(AFwS160S0000000_35_I1.`get$arr$`(837))
    val flagSetting: LazyValue<Boolean> = LazyValues.buildSetting(AFwS160S0000000_35_I1.`get$arr$`(836))

    val isThirdFlagEnabled: Boolean get() = flagSetting.value
}
