package app.ui

import kotlin.jvm.internal.AFwS160S0000000_35_I1

object ExperimentFlagHolderFour {
    val setting: LazyValue<Int> = LazyValues.buildSetting(AFwS160S0000000_35_I1.`get$arr$`(816))
    val flagSetting: LazyValue<Boolean> = LazyValues.buildSetting(AFwS160S0000000_35_I1.`get$arr$`(815))

    val isFifthFlagEnabled: Boolean get() = flagSetting.value
}
