package app.ui

import kotlin.jvm.internal.AFwS144S0000000_23_I1

object FeatureSwitch{
    private val enabledLazy:LazyValue<*> =LazyFactory.createLazy(AFwS144S0000000_23_I1.`get$arr$`(852))
    val isEnabled:Boolean
        get()=enabledLazy.value as Boolean
}
