package app.ui

import kotlin.jvm.internal.AFwS166S0000000_40_I1

class PortraitCacheEntry {

    @JvmField
    var holder: PortraitCacheHolder? = null

    @JvmField
    val keyLazyFlag: Int = FeatureFlags52.value

    @JvmField
    val lazyKeyFlag: LazyValue<*>? =
        if (keyLazyFlag < 0) LazyFactory.create(AFwS166S0000000_40_I1.`get$arr$`(695)) else null
}
