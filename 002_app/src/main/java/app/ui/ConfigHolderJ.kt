package app.ui

import kotlin.jvm.internal.AFwS149S0000000_26_I1

object ConfigHolderJ {
    @JvmField
    val lazyValue: LazyValue = LazyFactory.create(AFwS149S0000000_26_I1.`get$arr$`(161))
}
