package app.ui

import kotlin.jvm.internal.AFwS155S0000000_30_I1

object FeatureFlagIota {
    @JvmField
    val value: Lazy<Any?> = lazy(AFwS155S0000000_30_I1.`get$arr$`(1575))

    @JvmStatic
    fun isEnabled(): Boolean {
        return value.value as Boolean
    }
}
