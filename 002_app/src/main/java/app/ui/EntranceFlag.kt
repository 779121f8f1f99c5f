package app.ui

import kotlin.jvm.internal.AFwS149S0000000_26_I1

object EntranceFlag {
    val enabledFlag = LazyFactory.create(AFwS149S0000000_26_I1.`get$arr$`(759))
    public fun isEnabled(): Boolean = enabledFlag.value as Boolean
}
