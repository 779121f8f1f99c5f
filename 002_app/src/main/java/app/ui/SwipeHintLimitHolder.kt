package app.ui

import kotlin.jvm.internal.AFwS154S0000000_29_I1

object SwipeHintLimitHolder {
    val hintLimitLazy = LazyFactory.createLazy(
        AFwS154S0000000_29_I1.`get$arr$`(283)
    )
}
