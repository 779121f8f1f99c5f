package app.ui

import kotlin.jvm.internal.AFwS155S0000000_30_I1

object FeatureFlagUpsilon2 {
    @JvmField
    val value: Lazy<Any?> = lazy(
                AFwS155S0000000_30_I1.`get$arr$`(1134)
            )

    @JvmStatic
    fun isEnabled(): Boolean {
        return (value.value as Number).toInt() == 1
    }
}
