package app.ui

import kotlin.jvm.internal.AFwS147S0000000_25_I1

object PoiConstantsA {
    @JvmField
    val poiLazyA = LazyUtils.getLazy(AFwS147S0000000_25_I1.`get$arr$`(897))
}
