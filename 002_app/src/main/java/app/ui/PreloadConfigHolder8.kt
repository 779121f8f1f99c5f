package app.ui

import kotlin.jvm.internal.AFwS160S0000000_35_I1

object PreloadConfigHolder8 {
    @JvmField
    val preloadConfig = LazyFactory.create(AFwS160S0000000_35_I1.`get$arr$`(465))
}
