package app.ui

import kotlin.jvm.internal.AFwS154S0000000_29_I1

object StreakWidgetFlag {

    val enabledFlag = LazyFactory.create(AFwS154S0000000_29_I1.`get$arr$`(515))

    val isEnabled: Boolean get() = enabledFlag.value == 1
}
