package app.ui

import kotlin.jvm.internal.AFwS270S0000000_17_I1

/** 预先创建的可组合 lambda 单例。 */
object DraftDialogStyleHolder {
    @JvmField
    val style = ComposableLambdaHolder(false, 1957861190, AFwS270S0000000_17_I1.`get$arr$`(2))
}
