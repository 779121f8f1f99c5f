package app.ui

import kotlin.jvm.internal.AFwS158S0000000_33_I1

internal object LazyFlagHolder5 {
    val flagLazy = LazyFactory.create(AFwS158S0000000_33_I1.`get$arr$`(504))
}
