package app.ui

import kotlin.jvm.internal.AFwS160S0000000_35_I1

object TopBarFlagConfig {
    @JvmField
    val enabledFlag: LazyValue = LazyFactory.lazyOf(AFwS160S0000000_35_I1.`get$arr$`(760))

    @JvmStatic
    fun isEnabledFlag(): Boolean {
        return enabledFlag.getValue() as Boolean
    }
}
