package app.ui

import kotlin.jvm.internal.AFwS131S0000000_11_I1

object LazyHolder5 {
    val value: LazyValue = LazyFactory.create(AFwS131S0000000_11_I1.`get$arr$`(178))
}
