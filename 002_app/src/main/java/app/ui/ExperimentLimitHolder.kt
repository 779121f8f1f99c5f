package app.ui

import kotlin.jvm.internal.AFwS160S0000000_35_I1

object ExperimentLimitHolder {
    val setting: LazyValue<Int> = LazyValues.buildSetting(AFwS160S0000000_35_I1.`get$arr$`(523))

    val limit: Int
        get() = setting.value
}
