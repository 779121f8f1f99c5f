package app.ui

import kotlin.jvm.internal.AFwS142S0000000_21_I1

object MixEditingConstants
{
    @JvmField
    val constants: LazyValue = LazyFactory.createWithMode(
        LazyMode.NONE,
        AFwS142S0000000_21_I1.`get$arr$`(792)
    )
}
