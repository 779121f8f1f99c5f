package app.ui

import kotlin.jvm.internal.AFwS155S0000000_30_I1

object FeatureFlagNu {
    @JvmField
    val value: Lazy<Any?> = lazy(AFwS155S0000000_30_I1.`get$arr$`(1422))

    @JvmField
    val enabled: Boolean = value.value as Boolean
}
