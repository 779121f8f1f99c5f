package app.ui

import kotlin.jvm.internal.AFwS141S0000000_20_I1

object SecondExperimentFlagHolder {
    private val enabledLazy = LazyFactory.create(AFwS141S0000000_20_I1.`get$arr$`(542))

    fun isEnabled(): Boolean = enabledLazy.getValue() as Boolean
}
