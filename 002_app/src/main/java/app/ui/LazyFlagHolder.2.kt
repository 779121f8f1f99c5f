package app.ui

import kotlin.jvm.internal.AFwS144S0000000_23_I1

object LazyFlagHolder{
    private val flagLazy:LazyValue<*> =LazyFactory.createLazy(AFwS144S0000000_23_I1.`get$arr$`(575))
}
