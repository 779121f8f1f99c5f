package app.ui

import kotlin.jvm.internal.AFwS158S0000000_33_I1

object TakoFlagEquals1 {
    @JvmField
    val flag = LazyFactory.createLazy(AFwS158S0000000_33_I1.`get$arr$`(460))

    @JvmStatic
    fun isEnabled(): Boolean = (flag.value as Number).toInt() == 1
}
