package app.ui

import kotlin.jvm.internal.AFwS141S0000000_20_I1

object FeatureFlags85 {
    val lazyFlag = LazyFactory.create(AFwS141S0000000_20_I1.`get$arr$`(656))

    fun isEnabled(): Boolean {
        return lazyFlag.value as Boolean
    }
}
