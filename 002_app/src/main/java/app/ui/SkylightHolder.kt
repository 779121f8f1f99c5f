package app.ui

import kotlin.jvm.internal.AFwS157S0000000_32_I1

class SkylightHolder {
    var pendingItems: Map<*, *>? = null
    val flag = FeatureFlags.skylightFlag
    val lazyValue = if (flag < 0) LazyFactory.lazy(AFwS157S0000000_32_I1.`get$arr$`(270)) else null
}
