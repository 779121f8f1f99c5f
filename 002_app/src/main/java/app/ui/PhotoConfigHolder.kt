package app.ui

import kotlin.jvm.internal.AFwS144S0000000_23_I1

object PhotoConfigHolder {
    @JvmField
    val configValue = LazyFactory.create(AFwS144S0000000_23_I1.`get$arr$`(1008))
}
