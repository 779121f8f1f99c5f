package app.ui

import kotlin.jvm.internal.AFwS156S0000000_31_I1

object SharedLazyHolder {

    val sharedLazy: Lazy<Any?> = lazy(AFwS156S0000000_31_I1.`get$arr$`(215))
}
