package app.ui

import kotlin.jvm.internal.AFwS163S0000000_37_I1

object SharedLazyHolder2 {
    val lazyValue: LazyValue<Any?> =
        LazyFactory.create(AFwS163S0000000_37_I1.`get$arr$`(493))
}
