package app.ui

import kotlin.jvm.internal.AFwS144S0000000_23_I1

object ExperimentGate20 {
    val gateValue = LazyFactory.create(AFwS144S0000000_23_I1.`get$arr$`(112))

    fun isGateOpen(): Boolean {
        return gateMode() != 0
    }

    fun isEnabledForModes(): Boolean {
        return isGateOpen() && (gateMode() == 1 || gateMode() == 3)
    }

    fun gateMode(): Int = (gateValue.value as Number).toInt()
}
