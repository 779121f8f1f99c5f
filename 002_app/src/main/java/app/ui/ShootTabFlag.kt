package app.ui

import kotlin.jvm.internal.AFwS141S0000000_20_I1

object ShootTabFlag {
    @JvmField
    val value: LazyValue = LazyFactory.lazy(AFwS141S0000000_20_I1.`get$arr$`(848))
}
