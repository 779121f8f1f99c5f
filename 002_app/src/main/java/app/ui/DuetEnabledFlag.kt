package app.ui

import kotlin.jvm.internal.AFwS141S0000000_20_I1

object DuetEnabledFlag {

    val enabledLazy = LazyFactory.createLazy(AFwS141S0000000_20_I1.`get$arr$`(837))

    fun isEnabled() = enabledLazy.value as Boolean
}
