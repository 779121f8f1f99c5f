package app.ui

import kotlin.jvm.internal.AFwS147S0000000_25_I1

object FeatureFlagDelayTwo {
    val flagValue = LazyFactory.create(AFwS147S0000000_25_I1.`get$arr$`(613))
}
