package app.ui

import kotlin.jvm.internal.AFwS154S0000000_29_I1

object GameAnimationHolder {
    @JvmField
    val lazyValue: LazyValue<*> = LazyFactory.create(AFwS154S0000000_29_I1.`get$arr$`(390))
}
