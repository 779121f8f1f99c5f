package app.ui

import kotlin.jvm.internal.AFwS155S0000000_30_I1

object FeatureLazyHolderL {
    val featureLazyL = cLazy(AFwS155S0000000_30_I1.`get$arr$`(801))
}
