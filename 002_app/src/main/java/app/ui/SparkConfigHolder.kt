package app.ui

import kotlin.jvm.internal.AFwS150S0000000_27_I1

object SparkConfigHolder {
    @JvmField
    val config = lazy(AFwS150S0000000_27_I1.`get$arr$`(574))
}
