package app.ui

import kotlin.jvm.internal.AFwS154S0000000_29_I1

object LoggerHolder2 {
    val loggerLazy = LazyFactory.create(AFwS154S0000000_29_I1.`get$arr$`(209))
    val logger by loggerLazy
}
