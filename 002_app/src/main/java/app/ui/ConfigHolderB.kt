package app.ui

import kotlin.jvm.internal.AFwS154S0000000_29_I1

object ConfigHolderB {
    val valueLazyB = LazyFactory.createLazy(
        AFwS154S0000000_29_I1.`get$arr$`(520)
    )
}
