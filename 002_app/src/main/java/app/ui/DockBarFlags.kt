package app.ui

import kotlin.jvm.internal.AFwS141S0000000_20_I1

object DockBarFlags {
    val enabled: Lazy<Boolean> = lazy(AFwS141S0000000_20_I1.`get$arr$`(591))

    val isEnabled: Boolean get() = enabled.value
}
