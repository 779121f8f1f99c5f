package app.ui

import kotlin.jvm.internal.AFwS146S0000000_24_I1

object ConfigHolder13 {
    val version: Int = 1
    val lazyConfig = LazyFactory.create(AFwS146S0000000_24_I1.`get$arr$`(538))
}
