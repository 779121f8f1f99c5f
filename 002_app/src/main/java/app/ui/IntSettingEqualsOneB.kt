package app.ui

import kotlin.jvm.internal.AFwS155S0000000_30_I1

object IntSettingEqualsOneB {
    val setting: Any? by LazyFactory.create(AFwS155S0000000_30_I1.`get$arr$`(1377))

    fun isEnabled(): Boolean {
        return (setting as Number).toInt() == 1
    }
}
