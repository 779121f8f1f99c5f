package app.ui

import kotlin.jvm.internal.AFwS141S0000000_20_I1

object ShortVideoConfigHolder {
    val configLazy = LazyFactory.createLazy(AFwS141S0000000_20_I1.`get$arr$`(560))
}
