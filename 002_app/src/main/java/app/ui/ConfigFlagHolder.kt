package app.ui

import kotlin.jvm.internal.AFwS142S0000000_21_I1

object ConfigFlagHolder {

    private val flag: LazyValue = LazyFactory.create(AFwS142S0000000_21_I1.`get$arr$`(548))

    @JvmStatic
    val isEnabled: Boolean
        get() = flag.value as Boolean
}
