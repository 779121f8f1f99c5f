package app.ui

import kotlin.jvm.internal.AFwS144S0000000_23_I1

object ConfigHolder746 {
    val value by lazy2(AFwS144S0000000_23_I1.`get$arr$`(746))
    val secondaryValue by lazy2(AFwS144S0000000_23_I1.`get$arr$`(745))
}
