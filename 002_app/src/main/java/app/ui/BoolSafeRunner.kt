package app.ui

import kotlin.jvm.internal.AFwS165S0000000_39_I1

object BoolSafeRunner {

    val flag156 by lazy(AFwS165S0000000_39_I1.`get$arr$`(156))

    val flag158 by lazy(AFwS165S0000000_39_I1.`get$arr$`(158))

    val flag157 by lazy(AFwS165S0000000_39_I1.`get$arr$`(157))

    val flag155 by lazy(AFwS165S0000000_39_I1.`get$arr$`(155))

    fun runCatchingBoolean(block: () -> Boolean): Boolean {
        return kotlin.runCatching { block() }.getOrElse { false }
    }
}
