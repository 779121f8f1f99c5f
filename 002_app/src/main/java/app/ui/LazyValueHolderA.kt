package app.ui

import kotlin.jvm.internal.AFwS150S0000000_27_I1

object LazyValueHolderA {
    val lazyValue: LazyValue = LazyFactory.create(AFwS150S0000000_27_I1.`get$arr$`(463))
}
