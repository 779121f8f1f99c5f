package app.ui

import kotlin.jvm.internal.AFwS138S0000000_17_I1

object DraftFeatureFlags {
    @JvmField
    val flagLazy = LazyFactory.create(AFwS138S0000000_17_I1.`get$arr$`(272))

    @JvmStatic
    fun isEnabled(): Boolean {
        return flagLazy.value as Boolean
    }
}
