package app.ui

import kotlin.jvm.internal.AFwS142S0000000_21_I1

object MixEditingKeys
{
    @JvmField
    val keys: LazyValue = LazyFactory.create(
        AFwS142S0000000_21_I1.`get$arr$`(645)
    )
}
