package app.ui

import kotlin.jvm.internal.AFwS144S0000000_23_I1

object ConfigHolder820 {
    val value by lazy2(AFwS144S0000000_23_I1.`get$arr$`(820))
}
