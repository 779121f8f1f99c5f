package app.ui

import kotlin.jvm.internal.AFwS158S0000000_33_I1

object TakoToolTipGate {

    val enabledFlag = LazyFactory.create(AFwS158S0000000_33_I1.`get$arr$`(392))

    fun isTakoEnabled(): Boolean {
        return (enabledFlag.value as Boolean) && !TakoEntranceBlocker.isBlocked() && !BooleanSettingHolderC.isEnabled()
    }
}
