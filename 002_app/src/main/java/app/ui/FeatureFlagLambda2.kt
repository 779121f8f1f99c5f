package app.ui

import kotlin.jvm.internal.AFwS155S0000000_30_I1

object FeatureFlagLambda2 {
    @JvmField
    val value: Lazy<Any?> = lazy(
                AFwS155S0000000_30_I1.`get$arr$`(668)
            )

    @JvmField
    val enabled: Boolean = (value.value as Number).toInt() == 1
}
