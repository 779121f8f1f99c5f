package app.ui

import kotlin.jvm.internal.AFwS158S0000000_33_I1

/**
 * 开关
 */
internal object LocateExperiment {
    val flagsLazy = LazyFactory.create(AFwS158S0000000_33_I1.`get$arr$`(499))

    val flags: Int
        get() = (flagsLazy.getValue() as Number).toInt()

    val isEnabled: Boolean
        get() = (flags and 1) != 0
}
