package app.ui

import kotlin.jvm.internal.AFwS144S0000000_23_I1

object PublishFlagsA {
    @JvmField
    val flagValue = LazyFactory.create(AFwS144S0000000_23_I1.`get$arr$`(666))
}
