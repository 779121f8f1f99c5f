package app.ui

import kotlin.jvm.internal.AFwS140S0000000_19_I1

object ArrayHolder2 {
    val values = LazyFactory.lazy(AFwS140S0000000_19_I1.`get$arr$`(380))
}
