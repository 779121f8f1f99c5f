package app.ui

import kotlin.jvm.internal.AFwS135S0000000_15_I1

// Lazily read switch value; enabled when it is 1 or 2.

object SwitchGate {
    @JvmField
    val switchValue: Lazy<Int> = lazy(AFwS135S0000000_15_I1.`get$arr$`(695) as () -> Int)

    @JvmStatic
    val isEnabled: Boolean
        get() = when (switchValue.value) {
            1, 2 -> true
            else -> false
        }
}
