package app.ui

import kotlin.jvm.internal.AFwS141S0000000_20_I1

object ThirdExperimentFlagHolder {
    private val enabledLazy = LazyFactory.create(AFwS141S0000000_20_I1.`get$arr$`(543))

    fun isEnabled(): Boolean = enabledLazy.getValue() as Boolean
}
