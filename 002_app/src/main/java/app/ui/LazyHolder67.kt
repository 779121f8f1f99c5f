package app.ui

import kotlin.jvm.internal.AFwS135S0000000_15_I1

object LazyHolder67 {
    @JvmField
    val value = lazy(AFwS135S0000000_15_I1.`get$arr$`(67))
}
