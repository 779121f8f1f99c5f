package app.ui

import kotlin.jvm.internal.AFwS155S0000000_30_I1

object FeatureFlagBeta {
    @JvmField
    val value: Lazy<Any?> = lazy(AFwS155S0000000_30_I1.`get$arr$`(471))
}
