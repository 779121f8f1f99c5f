package app.ui

import kotlin.jvm.internal.AFwS138S0000000_17_I1

object SugHotSearchLimit {
    val limitLazy = LazyFactory.create(AFwS138S0000000_17_I1.`get$arr$`(333))
}
