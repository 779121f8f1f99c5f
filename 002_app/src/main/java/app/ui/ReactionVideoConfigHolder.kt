package app.ui

import kotlin.jvm.internal.AFwS154S0000000_29_I1

object ReactionVideoConfigHolder {
    val config = LazyFactory.lazy(
        AFwS154S0000000_29_I1.`get$arr$`(565)
    )
}
