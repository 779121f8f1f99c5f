package app.ui

import kotlin.jvm.internal.AFwS144S0000000_23_I1

object SettingsKeysA {
    val primarySetting = LazyFactory.of(
        AFwS144S0000000_23_I1.`get$arr$`(935)
    )
    val secondarySetting = LazyFactory.of(
        AFwS144S0000000_23_I1.`get$arr$`(936)
    )
}
