package app.ui

import kotlin.jvm.internal.AFwS159S0000000_34_I1

object LiveStateHolder2 {
    @JvmField
    val lazyInstance: Lazy<*> = LazyFactory.create(AFwS159S0000000_34_I1.`get$arr$`(443))
}
