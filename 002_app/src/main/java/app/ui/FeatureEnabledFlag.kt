package app.ui

import kotlin.jvm.internal.AFwS147S0000000_25_I1

object FeatureEnabledFlag {
    val enabledValue = LazyFactory.create(AFwS147S0000000_25_I1.`get$arr$`(830))

    fun isEnabled(): Boolean = enabledValue.getValue() as Boolean
}
