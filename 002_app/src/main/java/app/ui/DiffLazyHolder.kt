package app.ui

import kotlin.jvm.internal.AFwS155S0000000_30_I1

object DiffLazyHolder {
    val diffLazyA = cLazy(AFwS155S0000000_30_I1.`get$arr$`(710))
    val diffLazyB = cLazy(AFwS155S0000000_30_I1.`get$arr$`(711))
}
