package app.ui

import kotlin.jvm.internal.AFwS149S0000000_26_I1

object SettingGateTwo : SettingsValue<Int>() {

    @JvmField
    val settingTwo: LazyValue<*> = LazyFactory.create(AFwS149S0000000_26_I1.`get$arr$`(625))

    @JvmStatic
    fun isSettingTwoEnabled(): Boolean = (settingTwo.value as Int) == 2
}
