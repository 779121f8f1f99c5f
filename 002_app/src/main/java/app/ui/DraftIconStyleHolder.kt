package app.ui

import kotlin.jvm.internal.AFwS270S0000000_17_I1

/** 预先创建的可组合 lambda 单例。 */
object DraftIconStyleHolder {
    @JvmField
    val buttonStyle = ComposableLambdaHolder(false, -615557418, AFwS270S0000000_17_I1.`get$arr$`(0))
}
