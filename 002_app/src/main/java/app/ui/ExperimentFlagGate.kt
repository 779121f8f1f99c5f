package app.ui

import kotlin.jvm.internal.AFwS149S0000000_26_I1

object ExperimentFlagGate {

    val flagLazy = LazyFactory.create(AFwS149S0000000_26_I1.`get$arr$`(719))

    fun isEnabled(): Boolean {
        return (flagLazy.value as Number).toInt() == 1
    }
}
