package app.ui

import kotlin.jvm.internal.AFwS144S0000000_23_I1

object ExperimentGate21 {

    @JvmField
    val enabledConfig = LazyFactory.create(AFwS144S0000000_23_I1.`get$arr$`(180))

    @JvmStatic
    fun isEnabled(): Boolean {
        return enabledConfig.value as Boolean
    }
}
