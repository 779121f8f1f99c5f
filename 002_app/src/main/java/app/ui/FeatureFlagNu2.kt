package app.ui

import kotlin.jvm.internal.AFwS155S0000000_30_I1

object FeatureFlagNu2 {
    @JvmField
    val value: Lazy<Any?> = lazy(
                AFwS155S0000000_30_I1.`get$arr$`(1153)
            )

    @JvmStatic
    fun isZero(): Boolean {
        return (value.value as Number).toInt() == 0
    }
}
