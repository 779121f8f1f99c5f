package app.ui

import kotlin.jvm.internal.AFwS270S0000000_17_I1

/** 预先创建的可组合 lambda 单例。 */
object DraftButtonStyleHolder {
    @JvmField
    val style = ComposableLambdaHolder(false, -1425197314, AFwS270S0000000_17_I1.`get$arr$`(3))
}
