package app.ui

import kotlin.jvm.internal.AFwS155S0000000_30_I1

object FeatureLazyHolderW {
    val featureLazyW = cLazy(AFwS155S0000000_30_I1.`get$arr$`(1673))
}
