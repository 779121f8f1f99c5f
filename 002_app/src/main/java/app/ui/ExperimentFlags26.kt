package app.ui

import kotlin.jvm.internal.AFwS155S0000000_30_I1

object ExperimentFlags26 {

    @JvmField
    val flagLazy: Lazy<Any?> = lazy(AFwS155S0000000_30_I1.`get$arr$`(745))

    @JvmStatic
    fun isFlagEnabled(): Boolean {
        val value = flagLazy.value as Int?
        return value != null && value == 1
    }
}
