package app.ui

import kotlin.jvm.internal.AFwS166S0000000_40_I1

object FeedConfigHolder2 {

    val config = LazyFactory.createLazy(AFwS166S0000000_40_I1.`get$arr$`(285))
}
