package app.ui

import kotlin.jvm.internal.AFwS155S0000000_30_I1

object FeatureFlagBeta3 {
    @JvmField
    val value: Lazy<Any?> = lazy(
                AFwS155S0000000_30_I1.`get$arr$`(762)
            )

    @JvmStatic
    fun isEnabled(): Boolean {
        return (value.value as Number).toInt() > 0
    }
}
