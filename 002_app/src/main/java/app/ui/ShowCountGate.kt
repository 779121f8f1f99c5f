package app.ui

import kotlin.jvm.internal.AFwS144S0000000_23_I1

object ShowCountGate{
    private val countLazy:LazyValue<*> =LazyFactory.createLazy(AFwS144S0000000_23_I1.`get$arr$`(822))
    val showCount:Int
        get()=(countLazy.value as Number).toInt()
    val hasShownBefore:Boolean
        get()=showCount>0
}
