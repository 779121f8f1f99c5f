package app.ui

import kotlin.jvm.internal.AFwS155S0000000_30_I1

object IntFlagEqualsOne {
    val setting: Any? by LazyFactory.create(LazyMode.NONE, AFwS155S0000000_30_I1.`get$arr$`(1332))

    fun isEnabled(): Boolean {
        return (setting as Number).toInt() == 1
    }
}
