package app.ui

import kotlin.jvm.internal.AFwS141S0000000_20_I1

object DockBarConfig {
    val value = lazy(AFwS141S0000000_20_I1.`get$arr$`(593))
}
