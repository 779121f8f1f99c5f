package app.ui

import kotlin.jvm.internal.AFwS134S0000000_14_I1

object LazyConstants {
    @JvmStatic
    val lazyValue: LazyValue<*> = LazyFactory.of(AFwS134S0000000_14_I1.`get$arr$`(669))
}
