package app.ui

import kotlin.jvm.internal.AFwS144S0000000_23_I1

object SettingsKeysC {
    val tertiarySetting = LazyFactory.of(
        AFwS144S0000000_23_I1.`get$arr$`(1002)
    )
}
