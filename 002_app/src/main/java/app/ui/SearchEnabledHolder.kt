package app.ui

import kotlin.jvm.internal.AFwS154S0000000_29_I1

object SearchEnabledHolder {
    val enabled = LazyFactory.create(AFwS154S0000000_29_I1.`get$arr$`(543))
    val isEnabled by enabled
}
