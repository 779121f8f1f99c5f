package app.ui

import kotlin.jvm.internal.AFwS155S0000000_30_I1

object ConfigFlagY {
    val valueLazy = LazyFactory.create(AFwS155S0000000_30_I1.`get$arr$`(1429))
}
