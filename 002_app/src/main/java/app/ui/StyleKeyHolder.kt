package app.ui

import kotlin.jvm.internal.AFwS149S0000000_26_I1

object StyleKeyHolder {
    @JvmField
    val primary = LazyFactory.create(AFwS149S0000000_26_I1.`get$arr$`(700))

    @JvmField
    val secondary = LazyFactory.create(AFwS149S0000000_26_I1.`get$arr$`(699))
}
