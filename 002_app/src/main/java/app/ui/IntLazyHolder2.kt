package app.ui

import kotlin.jvm.internal.AFwS167S0000000_41_I1

object IntLazyHolder2 {
    @JvmField val settingLazyA: LazyValue = LazyFactory.create(AFwS167S0000000_41_I1.`get$arr$`(93))
    @JvmStatic
    val settingLazyAAsInt: Int
        get() = (settingLazyA.value as Number).toInt()
    @JvmField val settingLazyB: LazyValue = LazyFactory.create(AFwS167S0000000_41_I1.`get$arr$`(97))
    @JvmField val settingLazyC: LazyValue = LazyFactory.create(AFwS167S0000000_41_I1.`get$arr$`(94))
    @JvmField val settingLazyD: LazyValue = LazyFactory.create(AFwS167S0000000_41_I1.`get$arr$`(96))
    @JvmField val settingLazyE: LazyValue = LazyFactory.create(AFwS167S0000000_41_I1.`get$arr$`(95))
}
