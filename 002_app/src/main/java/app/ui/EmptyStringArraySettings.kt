package app.ui

import kotlin.jvm.internal.AFwS160S0000000_35_I1

object EmptyStringArraySettings {
    val defaultSetting: Array<String> = emptyArray()
    val setting: LazyValue<Array<String>> = LazyValues.buildSetting(AFwS160S0000000_35_I1.`get$arr$`(846))
}
