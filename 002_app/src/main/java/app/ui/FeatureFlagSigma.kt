package app.ui

import kotlin.jvm.internal.AFwS155S0000000_30_I1

object FeatureFlagSigma {
    @JvmField
    val value: Lazy<Any?> = lazy(
        LazyThreadSafetyMode.NONE,
        AFwS155S0000000_30_I1.`get$arr$`(252)
    )
}
