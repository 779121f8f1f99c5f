package app.ui

import kotlin.jvm.internal.AFwS134S0000000_14_I1

object SceneConstants {
    @JvmField
    val DEFAULT_CACHE: LazyValue = LazyFactory.createLazy(AFwS134S0000000_14_I1.`get$arr$`(638))
}
