package app.ui

import kotlin.jvm.internal.AFwS166S0000000_40_I1

object SyncLazyHolderB {
    @JvmField val lazyValue: Lazy<Any?> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, AFwS166S0000000_40_I1.`get$arr$`(569))
}
