package app.ui

import kotlin.jvm.internal.AFwS155S0000000_30_I1

object ConfigHolderTwo3 {
    @JvmField
    val CONFIG = LazyFactory.create(AFwS155S0000000_30_I1.`get$arr$`(983))
}
