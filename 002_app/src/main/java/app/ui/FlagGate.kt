package app.ui

import kotlin.jvm.internal.AFwS149S0000000_26_I1

object FlagGate {
    @JvmField
    val lazyValue: LazyValue = LazyFactory.create(AFwS149S0000000_26_I1.`get$arr$`(986))

    @JvmStatic
    fun isFlagEnabled(): Boolean {
        return (lazyValue.value as Number).toInt() == 1
    }
}
