package app.ui

import kotlin.jvm.internal.AFwS144S0000000_23_I1

object FeatureFlagGate2 {
    val value by lazy2(AFwS144S0000000_23_I1.`get$arr$`(108))

    val isEnabled: Boolean
        get() = value
}
