package app.ui

import kotlin.jvm.internal.AFwS155S0000000_30_I1

object IntSettingHolder3 {
    val setting: Any? by LazyFactory.create(LazyMode.NONE, AFwS155S0000000_30_I1.`get$arr$`(1099))

    fun getValue(): Int {
        return (setting as Number).toInt()
    }
}
