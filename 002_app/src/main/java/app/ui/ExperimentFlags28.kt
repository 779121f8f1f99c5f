package app.ui

import kotlin.jvm.internal.AFwS156S0000000_31_I1

object ExperimentFlags28 {
    private val lazyFlag = LazyFactory.create(AFwS156S0000000_31_I1.`get$arr$`(1846))

    @JvmStatic
    fun isEnabled(): Boolean {
        return lazyFlag.getValue() as Boolean
    }
}
