package app.ui

import kotlin.jvm.internal.AFwS156S0000000_31_I1

object AigcStringTableB {
    val stringLazyB = lazyObject(AFwS156S0000000_31_I1.`get$arr$`(1524))
}
