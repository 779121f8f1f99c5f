package app.ui

import kotlin.jvm.internal.AFwS160S0000000_35_I1

object SingleStringArraySettings {
    val defaultSetting: Array<String> = arrayOf("D7811EC4166FEA6CC720BA66699DC84B584AC9E6986613A76D4E43D8CBE32B27")
    val setting: LazyValue<Array<String>> = LazyValues.buildSetting(AFwS160S0000000_35_I1.`get$arr$`(997))
}
