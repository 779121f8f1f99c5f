package app.ui

import kotlin.jvm.internal.AFwS155S0000000_30_I1

object FeatureLazyHolderT {
    val musicDetailLazy = cLazy(AFwS155S0000000_30_I1.`get$arr$`(1329))
}
