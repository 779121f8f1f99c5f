package app.ui

import kotlin.jvm.internal.AFwS167S0000000_41_I1

object ExpLazyHolder5 {
    @JvmField val settingLazy: LazyValue = LazyFactory.create(AFwS167S0000000_41_I1.`get$arr$`(399))
}
