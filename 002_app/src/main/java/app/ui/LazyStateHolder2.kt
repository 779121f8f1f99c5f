package app.ui

import kotlin.jvm.internal.AFwS156S0000000_31_I1

object LazyStateHolder2 {

    val lazyState: Lazy<Any?> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED, AFwS156S0000000_31_I1.`get$arr$`(1882))
}
