package app.ui

import kotlin.jvm.internal.AFwS134S0000000_14_I1

object CachedRemoteFlagA {
    @JvmField
    val flag: LazyValue<*> = LazyFactory.create(AFwS134S0000000_14_I1.`get$arr$`(100))
}
