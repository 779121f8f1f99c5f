package app.ui

import kotlin.jvm.internal.AFwS155S0000000_30_I1

object FeatureToggle14 {
    val enabledLazy: LazyValue<Boolean> = cLazy(AFwS155S0000000_30_I1.`get$arr$`(802))
    fun isEnabled(): Boolean {
        return enabledLazy.value
    }
}
