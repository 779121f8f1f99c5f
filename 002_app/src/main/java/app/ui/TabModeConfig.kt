package app.ui

import kotlin.jvm.internal.AFwS141S0000000_20_I1

object TabModeConfig {

    @JvmField
    val modeValue: LazyValue<Int> = LazyFactory.create(AFwS141S0000000_20_I1.`get$arr$`(76))
}
