package app.ui

import kotlin.jvm.internal.AFwS149S0000000_26_I1

object IconKeyHolder {
    @JvmField
    val primary = LazyFactory.create(AFwS149S0000000_26_I1.`get$arr$`(629))

    @JvmField
    val secondary = LazyFactory.create(AFwS149S0000000_26_I1.`get$arr$`(628))
}
