package app.ui

import kotlin.jvm.internal.AFwS135S0000000_15_I1

object LookupValue644Holder {
    @JvmField
    val value: LazyValue = LazyFactory.create(AFwS135S0000000_15_I1.`get$arr$`(644))
}
