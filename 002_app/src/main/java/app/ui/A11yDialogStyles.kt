package app.ui

import kotlin.jvm.internal.AFwS233S0000000_18_I1

object A11yDialogStyles {
    @JvmField
    val dialogStyle = StaticComposableLambda(false, 850169787, AFwS233S0000000_18_I1.`get$arr$`(118))
}
