package app.ui

import kotlin.jvm.internal.AFwS149S0000000_26_I1

object CardConfigKeys {

    @JvmField
    val firstKey: LazyValue<*> = LazyFactory.create(AFwS149S0000000_26_I1.`get$arr$`(657))

    @JvmField
    val secondKey: LazyValue<*> = LazyFactory.create(AFwS149S0000000_26_I1.`get$arr$`(656))
}
