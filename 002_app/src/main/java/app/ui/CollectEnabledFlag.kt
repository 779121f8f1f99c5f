package app.ui

import kotlin.jvm.internal.AFwS149S0000000_26_I1

object CollectEnabledFlag {

    val enabledLazy = LazyFactory.createLazy(AFwS149S0000000_26_I1.`get$arr$`(128))

    fun isEnabled() = enabledLazy.value as Boolean
}
