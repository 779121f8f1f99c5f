package app.ui

import kotlin.jvm.internal.AFwS141S0000000_20_I1

object CreateTabFlag {
    @JvmField
    val value: LazyValue = LazyFactory.lazy(AFwS141S0000000_20_I1.`get$arr$`(846))
}
