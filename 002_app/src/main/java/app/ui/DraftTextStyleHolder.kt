package app.ui

import kotlin.jvm.internal.AFwS270S0000000_17_I1

/** 预先创建的可组合 lambda 单例。 */
object DraftTextStyleHolder {
    @JvmField
    val titleStyle = ComposableLambdaHolder(false, 430033515, AFwS270S0000000_17_I1.`get$arr$`(6))

    @JvmField
    val subtitleStyle = ComposableLambdaHolder(false, -1557729628, AFwS270S0000000_17_I1.`get$arr$`(5))
}
