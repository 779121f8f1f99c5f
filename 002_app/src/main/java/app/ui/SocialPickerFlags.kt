package app.ui

import kotlin.jvm.internal.AFwS139S0000000_18_I1

object SocialPickerFlags {
    @JvmField
    val enabledFlag: LazyValue<*> = ApiHolderFactory.create(AFwS139S0000000_18_I1.`get$arr$`(238))

    @JvmStatic
    fun isEnabled(): Boolean {
        return (enabledFlag.value as Number).toInt() == 1
    }
}
