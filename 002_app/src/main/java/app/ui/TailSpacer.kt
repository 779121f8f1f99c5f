package app.ui

import kotlin.jvm.internal.AFwS271S0000000_18_I1

object TailSpacer {
    val tailSpacer = ComposableBlock(false, -1511413629, AFwS271S0000000_18_I1.`get$arr$`(8))
}
