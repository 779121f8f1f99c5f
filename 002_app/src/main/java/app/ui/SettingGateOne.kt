package app.ui

import kotlin.jvm.internal.AFwS149S0000000_26_I1

object SettingGateOne : SettingsValue<Int>() {

    @JvmField
    val instanceLazy: LazyValue<*> = LazyFactory.create(AFwS149S0000000_26_I1.`get$arr$`(665))

    @JvmStatic
    fun isSettingOneEnabled(): Boolean = (instanceLazy.value as Int) == 1
}
