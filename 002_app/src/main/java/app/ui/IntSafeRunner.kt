package app.ui

import kotlin.jvm.internal.AFwS165S0000000_39_I1

object IntSafeRunner {

    val setting152 by lazy(AFwS165S0000000_39_I1.`get$arr$`(152))

    val setting150 by lazy(AFwS165S0000000_39_I1.`get$arr$`(150))

    val setting153 by lazy(AFwS165S0000000_39_I1.`get$arr$`(153))

    val setting151 by lazy(AFwS165S0000000_39_I1.`get$arr$`(151))

    val setting154 by lazy(AFwS165S0000000_39_I1.`get$arr$`(154))

    val setting149 by lazy(AFwS165S0000000_39_I1.`get$arr$`(149))

    fun runCatchingInt(block: () -> Number): Int {
        return kotlin.runCatching { block() }.getOrElse { 0 }.toInt()
    }
}
