package app.ui

import kotlin.jvm.internal.AFwS144S0000000_23_I1

object TimerOptionFlag {
    @JvmField
    val flagValue = LazyFactory.create(AFwS144S0000000_23_I1.`get$arr$`(829))

    @JvmStatic
    fun getLevel(): Int = (flagValue.value as Number).toInt()
}
