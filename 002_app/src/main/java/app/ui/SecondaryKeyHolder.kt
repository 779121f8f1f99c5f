package app.ui

import kotlin.jvm.internal.AFwS134S0000000_14_I1

object SecondaryKeyHolder {
    @JvmField
    val keys = lazy(AFwS134S0000000_14_I1.`get$arr$`(385))
}
