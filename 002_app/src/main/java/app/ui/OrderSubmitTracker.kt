package app.ui

import kotlin.jvm.internal.AFwS137S0000000_16_I1

object OrderSubmitTracker {
    @JvmField
    val logger: Lazy<Any?> = lazy(AFwS137S0000000_16_I1.`get$arr$`(702))
}
