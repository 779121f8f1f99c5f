package app.ui

import kotlin.jvm.internal.AFwS141S0000000_20_I1

object CollectCountApiHolder {
    val apiLazy = LazyFactory.createLazy(AFwS141S0000000_20_I1.`get$arr$`(506))
}
