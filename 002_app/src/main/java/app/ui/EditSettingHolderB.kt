package app.ui

import kotlin.jvm.internal.AFwS144S0000000_23_I1

/**
 * 懒加载值持有者（单例）。
 */
object EditSettingHolderB {
    val settingLazy = LazyFactory.create(AFwS144S0000000_23_I1.`get$arr$`(1006))
}
