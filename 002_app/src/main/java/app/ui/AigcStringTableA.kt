package app.ui

import kotlin.jvm.internal.AFwS156S0000000_31_I1

object AigcStringTableA {
    val stringLazyA = lazyObject(AFwS156S0000000_31_I1.`get$arr$`(1836))
}
