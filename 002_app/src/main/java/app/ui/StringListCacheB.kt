package app.ui

import kotlin.jvm.internal.AFwS160S0000000_35_I1

object StringListCacheB {
    val defaultSetting: ArrayList<String> = arrayListOf<String>()
    val setting: LazyValue<ArrayList<String>> = LazyValues.buildSetting(AFwS160S0000000_35_I1.`get$arr$`(582))
}
