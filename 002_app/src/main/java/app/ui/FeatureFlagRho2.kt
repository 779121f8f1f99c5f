package app.ui

import kotlin.jvm.internal.AFwS155S0000000_30_I1

object FeatureFlagRho2 {
    @JvmField
    val value: Lazy<Any?> = lazy(
                AFwS155S0000000_30_I1.`get$arr$`(1114)
            )

    @JvmStatic
    fun configValue(): Int {
        return (value.value as Number).toInt()
    }
}
