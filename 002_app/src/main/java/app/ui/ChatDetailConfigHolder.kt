package app.ui

import kotlin.jvm.internal.AFwS154S0000000_29_I1

object ChatDetailConfigHolder {
    val config = LazyFactory.lazy(LazyMode.NONE, AFwS154S0000000_29_I1.`get$arr$`(503))
}
