package app.ui

import kotlin.jvm.internal.AFwS149S0000000_26_I1

/**
 * Experiment flags
 */
object ExperimentFlags24 {
    val enabledLazy: LazyValue<Boolean> = LazyBinding.create(AFwS149S0000000_26_I1.`get$arr$`(675))

    val isEnabled: Boolean
        get() = enabledLazy.value as Boolean
}
