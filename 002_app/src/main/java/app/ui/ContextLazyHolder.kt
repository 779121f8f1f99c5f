package app.ui

import android.content.Context
import kotlin.jvm.internal.AFwS167S0000000_41_I1

object ContextLazyHolder {
    @JvmStatic
    val currentContext: Context
        get() = AppContextHolder3.instance.currentActivity ?: ApplicationHolder.application

    @JvmField val settingLazyA: LazyValue = LazyFactory.create(AFwS167S0000000_41_I1.`get$arr$`(387))
    @JvmField val settingLazyB: LazyValue = LazyFactory.create(AFwS167S0000000_41_I1.`get$arr$`(386))
    @JvmField val settingLazyC: LazyValue = LazyFactory.create(AFwS167S0000000_41_I1.`get$arr$`(384))
    @JvmField val settingLazyD: LazyValue = LazyFactory.create(AFwS167S0000000_41_I1.`get$arr$`(385))
    @JvmField val settingLazyE: LazyValue = LazyFactory.create(AFwS167S0000000_41_I1.`get$arr$`(383))
    @JvmField val settingLazyF: LazyValue = LazyFactory.create(AFwS167S0000000_41_I1.`get$arr$`(380))
    @JvmField val settingLazyG: LazyValue = LazyFactory.create(AFwS167S0000000_41_I1.`get$arr$`(382))
    @JvmField val settingLazyH: LazyValue = LazyFactory.create(AFwS167S0000000_41_I1.`get$arr$`(381))
}
