package app.ui

import kotlin.jvm.internal.AFwS132S0000000_12_I1

object ExploreFlags {
    val enabledLazy = LazyFactory.create(AFwS132S0000000_12_I1.`get$arr$`(366))
    fun isEnabled(): Boolean = enabledLazy.value
}
