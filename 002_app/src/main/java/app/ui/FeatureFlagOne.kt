package app.ui

import kotlin.jvm.internal.AFwS134S0000000_14_I1

object FeatureFlagOne {
    private val flagLazy = LazyValues.create(AFwS134S0000000_14_I1.`get$arr$`(101))
    val isFlagOn: Boolean get() = flagLazy.value as Boolean
}
