package app.ui

import kotlin.jvm.internal.AFwS134S0000000_14_I1

object CachedRemoteIntFlag {
    @JvmField
    val lazyValue: LazyValue<*> = LazyFactory.create(AFwS134S0000000_14_I1.`get$arr$`(328))

    @JvmStatic
    fun getIntValue(): Int = (lazyValue.value as Number).toInt()
}
