package app.ui

import kotlin.jvm.internal.AFwS159S0000000_34_I1

object EnabledFlagHolder2 {
    @JvmField
    val enabledLazy: LazyValue = LazyFactory.create(AFwS159S0000000_34_I1.`get$arr$`(306))

    @JvmStatic
    fun isEnabled(): Boolean {
        return enabledLazy.value as Boolean
    }
}
