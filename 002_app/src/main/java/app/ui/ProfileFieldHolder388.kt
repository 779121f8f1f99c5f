package app.ui

import kotlin.jvm.internal.AFwS132S0000000_12_I1

/**
 * 封装 lazy 的 by delegate（key=388）
 */
object ProfileFieldHolder388 {
    val value by lazy(AFwS132S0000000_12_I1.`get$arr$`(388))
}
