package app.ui

import kotlin.jvm.internal.AFwS135S0000000_15_I1

object DefaultLazyHolder {
    val lazyPrimary: LazyValue = LazyFactory.createLazy(AFwS135S0000000_15_I1.`get$arr$`(492))
    val lazySecondary: LazyValue = LazyFactory.createLazy(AFwS135S0000000_15_I1.`get$arr$`(491))
}
