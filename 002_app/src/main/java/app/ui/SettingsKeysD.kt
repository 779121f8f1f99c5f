package app.ui

import kotlin.jvm.internal.AFwS144S0000000_23_I1

object SettingsKeysD {
    val quaternarySetting = LazyFactory.of(
        AFwS144S0000000_23_I1.`get$arr$`(848)
    )
}
