package app.ui

import kotlin.jvm.internal.AFwS132S0000000_12_I1

object ProfileFieldHolder295 {
    val value by lazy(AFwS132S0000000_12_I1.`get$arr$`(295))
}
