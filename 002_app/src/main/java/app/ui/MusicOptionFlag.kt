package app.ui

import kotlin.jvm.internal.AFwS144S0000000_23_I1

object MusicOptionFlag {
    @JvmField
    val flagValue = LazyFactory.create(AFwS144S0000000_23_I1.`get$arr$`(627))

    @JvmStatic
    fun isEnabled(): Boolean = flagValue.value as Boolean
}
