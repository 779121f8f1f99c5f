package app.ui

import kotlin.jvm.internal.AFwS149S0000000_26_I1

val photoSwipeHintConfig = LazyFactory.createLazy(
    AFwS149S0000000_26_I1.`get$arr$`(169)
)
