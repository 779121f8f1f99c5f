package app.ui

import kotlin.jvm.internal.AFwS158S0000000_33_I1

object SearchConfigHolder {
    val config = LazyFactory.create(AFwS158S0000000_33_I1.`get$arr$`(391))
}
