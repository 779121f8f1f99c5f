package app.ui

import kotlin.jvm.internal.AFwS155S0000000_30_I1

object FeatureFlagEpsilon3 {
    @JvmField
    val value: Lazy<Any?> = lazy(
                AFwS155S0000000_30_I1.`get$arr$`(1299)
            )

    @JvmStatic
    fun isEnabled(): Boolean {
        return value.value as Boolean
    }
}
