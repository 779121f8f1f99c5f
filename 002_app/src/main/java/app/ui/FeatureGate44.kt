package app.ui

import kotlin.jvm.internal.AFwS141S0000000_20_I1

object FeatureGate44 {

    @JvmField
    val enabledLazy: LazyValue<*> = LazyFactory.create(AFwS141S0000000_20_I1.`get$arr$`(585))

    @JvmStatic
    fun isEnabled(): Boolean {
        val v = enabledLazy.value
        return v as Boolean
    }
}
