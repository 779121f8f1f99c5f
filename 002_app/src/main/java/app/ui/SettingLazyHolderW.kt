package app.ui

import kotlin.jvm.internal.AFwS155S0000000_30_I1

object SettingLazyHolderW {
    val setting: Any? by LazyFactory.create(LazyMode.NONE, AFwS155S0000000_30_I1.`get$arr$`(225))
}
