package app.ui

import kotlin.jvm.internal.AFwS166S0000000_40_I1

class SingletonHolder8 {
    companion object {
        val lazyInstance: LazyValue<SingletonHolder8> = LazyFactory.create(AFwS166S0000000_40_I1.`get$arr$`(488))
    }
}
