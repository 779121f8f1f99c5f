package app.ui

import kotlin.jvm.internal.AFwS141S0000000_20_I1

object ConstantsHolder2 {
    val lazyFlagValue = LazyFactory.create(AFwS141S0000000_20_I1.`get$arr$`(760))
}
