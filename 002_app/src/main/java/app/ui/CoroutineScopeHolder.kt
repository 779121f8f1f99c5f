package app.ui

import kotlin.jvm.internal.AFwS132S0000000_12_I1

object CoroutineScopeHolder {
    val scope = LazyFactory.create(AFwS132S0000000_12_I1.`get$arr$`(252))
}
