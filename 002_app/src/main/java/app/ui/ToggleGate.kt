package app.ui

import kotlin.jvm.internal.AFwS135S0000000_15_I1

// Lazily read flag used to branch a code path.

object ToggleGate {
    @JvmField
    val enabled: Lazy<Boolean> =
        lazy(LazyThreadSafetyMode.NONE, AFwS135S0000000_15_I1.`get$arr$`(548) as () -> Boolean)

    @JvmStatic
    val isEnabled: Boolean get() = enabled.value
}
