package app.ui

import kotlin.jvm.internal.AFwS135S0000000_15_I1

/** Lazily evaluated boolean flag. */
object ExperimentFlagOne {
    @JvmField
    val lazyEnabled = lazy(AFwS135S0000000_15_I1.`get$arr$`(75))

    @JvmStatic
    fun isEnabled(): Boolean {
        return lazyEnabled.value as Boolean
    }
}
