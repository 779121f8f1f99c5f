package app.ui

import kotlin.jvm.internal.AFwS141S0000000_20_I1

object ShootWayFlag {
    val enabledLazy = LazyFactory.createLazy(AFwS141S0000000_20_I1.`get$arr$`(766))

    fun isEnabled() = enabledLazy.value as Boolean
}
