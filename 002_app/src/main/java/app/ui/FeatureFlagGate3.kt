package app.ui

import kotlin.jvm.internal.AFwS156S0000000_31_I1

object FeatureFlagGate3 {
    val enabledLazy = lazyObject(AFwS156S0000000_31_I1.`get$arr$`(1930))

    @JvmStatic
    fun isEnabled(): Boolean = enabledLazy.value as Boolean
}
