package app.ui

import kotlin.jvm.internal.AFwS155S0000000_30_I1

object FlagLazyHolder {
    val flagLazy = SingletonSupplier(AFwS155S0000000_30_I1.`get$arr$`(626))
}
