package app.ui

import kotlin.jvm.internal.AFwS132S0000000_12_I1

object ProfileFieldHolder45 {
    val value by lazy(AFwS132S0000000_12_I1.`get$arr$`(45))

    @JvmStatic
    fun isEnabled(): Boolean {
        return value as Boolean
    }
}
