package app.ui

import kotlin.jvm.internal.AFwS155S0000000_30_I1

object FeatureFlagAlpha3 {
    @JvmField
    val value: Lazy<Any?> = lazy(AFwS155S0000000_30_I1.`get$arr$`(1666))

    // True when every bit of the flag is set in the value.
    @JvmStatic
    fun hasFlag(flag: Int): Boolean {
        return ((value.value as Number).toInt() and flag) == flag
    }
}
