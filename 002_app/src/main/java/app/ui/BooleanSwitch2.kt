package app.ui

import kotlin.jvm.internal.AFwS150S0000000_27_I1

object BooleanSwitch2 {
    val lazyFlag: LazyValue = LazyFactory.create(AFwS150S0000000_27_I1.`get$arr$`(325))

    val isSwitchOn: Boolean
        get() = lazyFlag.value as Boolean
}
