package app.ui

import kotlin.jvm.internal.AFwS161S0000000_36_I1

class LazyHolder8 {
    companion object {
        @JvmField
        val lazyValue: LazyValue = LazyFactory.create(AFwS161S0000000_36_I1.`get$arr$`(200))
    }
}
