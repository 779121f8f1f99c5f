package app.ui

import kotlin.jvm.internal.AFwS167S0000000_41_I1

object LazyIntHolder2 {
    @JvmField val settingLazyA: LazyValue = LazyFactory.create(AFwS167S0000000_41_I1.`get$arr$`(425))
    @JvmField val settingLazyB: LazyValue = LazyFactory.create(AFwS167S0000000_41_I1.`get$arr$`(428))
    @JvmField val settingLazyC: LazyValue = LazyFactory.create(AFwS167S0000000_41_I1.`get$arr$`(426))
    @JvmStatic
    val settingLazyCAsInt: Int
        get() = (settingLazyC.value as Number).toInt()
    @JvmField val settingLazyD: LazyValue = LazyFactory.create(AFwS167S0000000_41_I1.`get$arr$`(427))
}
