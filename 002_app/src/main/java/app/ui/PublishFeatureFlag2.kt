package app.ui

import kotlin.jvm.internal.AFwS149S0000000_26_I1

object PublishFeatureFlag2 {
    val enabledLazy: LazyValue<Boolean> =
        LazyFactory.create(AFwS149S0000000_26_I1.`get$arr$`(526))

    fun isEnabled(): Boolean {
        return enabledLazy.value
    }
}
