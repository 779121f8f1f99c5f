package app.ui

import kotlin.jvm.internal.AFwS155S0000000_30_I1

object FeatureFlagEta2 {
    @JvmField
    val value: Lazy<Any?> = lazy(
                AFwS155S0000000_30_I1.`get$arr$`(994)
            )

    // Only the lowest bit of the value counts.
    @JvmStatic
    fun isEnabled(): Boolean {
        return ((value.value as Number).toInt() and 1) == 1
    }
}
