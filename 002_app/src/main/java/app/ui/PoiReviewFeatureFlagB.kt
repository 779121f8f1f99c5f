package app.ui

import kotlin.jvm.internal.AFwS147S0000000_25_I1

// 配置值为 1 时开启
object PoiReviewFeatureFlagB {
    @JvmField
    val setting: LazyValue = FeatureFlagRegistry.lazyValue(AFwS147S0000000_25_I1.`get$arr$`(34))

    @JvmStatic
    fun isEnabled(): Boolean = (setting.value as Number).toInt() == 1
}
