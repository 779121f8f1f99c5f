package app.ui

import kotlin.jvm.internal.AFwS158S0000000_33_I1

/**
 * Non-zero 判定
 * 任何非0整数 → true
 */
object NonZeroConfigFlag {

    @JvmField
    val lazyFlag: LazyValue = LazyFactory.create(AFwS158S0000000_33_I1.`get$arr$`(508))

    @JvmStatic
    fun isEnabled(): Boolean = (lazyFlag.value as Number).toInt() != 0
}
