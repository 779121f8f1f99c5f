package app.ui

import kotlin.jvm.internal.AFwS155S0000000_30_I1

object FeatureFlagKappa {
    @JvmField
    val value: Lazy<Any?> = lazy(AFwS155S0000000_30_I1.`get$arr$`(1359))

    @JvmStatic
    fun isEnabled(): Boolean {
        return value.value as Boolean
    }
}
