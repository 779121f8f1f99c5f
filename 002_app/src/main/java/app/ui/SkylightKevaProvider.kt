package app.ui

import kotlin.jvm.internal.AFwS157S0000000_32_I1

object SkylightKevaProvider {
    val keva: LazyValue<*> = LazyFactory.lazy(AFwS157S0000000_32_I1.`get$arr$`(304))
}
