package app.ui

import kotlin.jvm.internal.AFwS139S0000000_18_I1

object DefaultArrayHolder {
    @JvmField
    val defaultArrayFlow: LazyValue<*> = LazyValues.create(AFwS139S0000000_18_I1.`get$arr$`(25))
}
