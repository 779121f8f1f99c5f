package app.ui

import kotlin.jvm.internal.AFwS158S0000000_33_I1

object TakoFlagNonZero {
    @JvmField
    val flag = LazyFactory.createLazy(AFwS158S0000000_33_I1.`get$arr$`(523))

    @JvmStatic
    fun isActive(): Boolean = (flag.value as Number).toInt() != 0
}
