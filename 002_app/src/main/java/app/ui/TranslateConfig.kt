package app.ui

import kotlin.jvm.internal.AFwS147S0000000_25_I1

data class TranslateConfig(
    val resetBeforeBind: Boolean = false,
    val onClickExtra: () -> Unit =
        AFwS147S0000000_25_I1.`get$arr$`(692) as () -> Unit
) {
    override fun hashCode(): Int =
        onClickExtra.hashCode() * 31 + resetBeforeBind.hashCode()

    override fun toString(): String =
        "TranslateConfig(onClickExtra=$onClickExtra, resetBeforeBind=$resetBeforeBind)"
}
