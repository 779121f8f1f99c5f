package app.ui

import kotlin.jvm.internal.AFwS142S0000000_21_I1

object LiveStatusChecker {
    @JvmField
    val statusValue = LazyFactory.create(AFwS142S0000000_21_I1.`get$arr$`(697))

    @JvmStatic
    val isLiving: Boolean
        get() = (statusValue.value as Number).toInt() == 2 || (statusValue.value as Number).toInt() == 3

    @JvmStatic
    val isPreparing: Boolean
        get() = (statusValue.value as Number).toInt() == 1 || (statusValue.value as Number).toInt() == 3
}
