package app.ui

import kotlin.jvm.internal.AFwS144S0000000_23_I1

object EditOptionFlag {
    @JvmField
    val flagValue = LazyFactory.create(AFwS144S0000000_23_I1.`get$arr$`(107))

    @JvmStatic
    fun isEnabled(): Boolean = (flagValue.value as Number).toInt() == 1
}
