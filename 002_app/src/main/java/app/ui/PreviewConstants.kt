package app.ui

import kotlin.jvm.internal.AFwS134S0000000_14_I1

object PreviewConstants {
    @JvmField
    val cachedValue: LazyValue<*> = LazyFactory.lazy(AFwS134S0000000_14_I1.`get$arr$`(449))
}
