package app.ui

import kotlin.jvm.internal.AFwS158S0000000_33_I1

/**
 * Unit=1 判定
 * 值为 1 → true
 */
object UnitConfigFlag {

    @JvmField
    val lazyFlag: LazyValue = LazyFactory.create(AFwS158S0000000_33_I1.`get$arr$`(474))

    @JvmStatic
    fun isEnabled(): Boolean = (lazyFlag.value as Number).toInt() == 1
}
