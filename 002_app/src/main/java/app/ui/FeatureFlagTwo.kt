package app.ui

import kotlin.jvm.internal.AFwS134S0000000_14_I1

object FeatureFlagTwo {
    private val flagLazy = LazyValues.create(AFwS134S0000000_14_I1.`get$arr$`(626))
    val isFeatureOn: Boolean get() = flagLazy.value as Boolean
}
