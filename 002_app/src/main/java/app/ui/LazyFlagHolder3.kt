package app.ui

import kotlin.jvm.internal.AFwS144S0000000_23_I1

object LazyFlagHolder3 {
    @JvmField
    val enabled: LazyValue = LazyFactory.create(AFwS144S0000000_23_I1.`get$arr$`(898))

    @JvmStatic
    val isEnabled: Boolean
        get() = enabled.getValue() as Boolean
}
