package app.ui

import kotlin.jvm.internal.AFwS166S0000000_40_I1

class SyncLazySelfHolder {
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField val lazyValue: Lazy<SyncLazySelfHolder> =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED, AFwS166S0000000_40_I1.`get$arr$`(451) as () -> SyncLazySelfHolder)
    }
}
