package app.ui

import kotlin.jvm.internal.AFwS149S0000000_26_I1

object ConfigPositiveGate {
    @JvmField
    val lazyValue: LazyValue = LazyFactory.create(AFwS149S0000000_26_I1.`get$arr$`(879))

    @JvmStatic
    fun isConfigEnabled(): Boolean {
        return (lazyValue.value as Number).toInt() > 0
    }
}
