package app.ui

import kotlin.jvm.internal.AFwS147S0000000_25_I1

object PoiConstantsB {
    @JvmField
    val poiLazyB = LazyUtils.getLazy(AFwS147S0000000_25_I1.`get$arr$`(921))
}
