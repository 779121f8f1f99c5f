package app.ui

import kotlin.jvm.internal.AFwS150S0000000_27_I1

object LazyValueHolderB {
    val lazyValue: LazyValue = LazyFactory.create(AFwS150S0000000_27_I1.`get$arr$`(464))
}
