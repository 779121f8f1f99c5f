package app.ui

import kotlin.jvm.internal.AFwS160S0000000_35_I1

object DoubleSingletonSettingsC {
    val defaultSetting: List<Double> = listOf(5.0)
    val setting: LazyValue<List<Double>> = LazyValues.buildSetting(AFwS160S0000000_35_I1.`get$arr$`(228))
}
