package app.ui

import kotlin.jvm.internal.AFwS144S0000000_23_I1

object FrameFlagHolder {
    private val isEnabledLazy: LazyValue = LazyFactory.create(AFwS144S0000000_23_I1.`get$arr$`(996))

    fun isEnabled(): Boolean {
        return isEnabledLazy.value as Boolean
    }
}
