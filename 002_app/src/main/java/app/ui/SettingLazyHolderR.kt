package app.ui

import kotlin.jvm.internal.AFwS155S0000000_30_I1

object SettingLazyHolderR {
    val setting: Any? by LazyFactory.create(AFwS155S0000000_30_I1.`get$arr$`(750))
}
