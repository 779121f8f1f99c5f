package app.ui

import kotlin.jvm.internal.AFwS144S0000000_23_I1

/**
 * 功能开关单例。
 */
object EnableFlagHolder {
    val enabledLazy = LazyFactory.create(AFwS144S0000000_23_I1.`get$arr$`(733))

    fun isEnabled(): Boolean {
        return enabledLazy.value as Boolean
    }
}
