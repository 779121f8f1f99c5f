package app.ui

import kotlin.jvm.internal.AFwS141S0000000_20_I1

object LiveTabFlag {
    @JvmField
    val value: LazyValue = LazyFactory.lazy(AFwS141S0000000_20_I1.`get$arr$`(828))

    @JvmStatic
    fun ifPreload2(): Boolean {
        return value.getValue() as Boolean
    }
}
