package app.ui

import kotlin.jvm.internal.AFwS158S0000000_33_I1

internal object LocateFeatureFlags {
    val enabled: Boolean = true
    val lazyFlagA = LazyFactory.create(AFwS158S0000000_33_I1.`get$arr$`(464))
    val lazyFlagB = LazyFactory.create(AFwS158S0000000_33_I1.`get$arr$`(463))
}
