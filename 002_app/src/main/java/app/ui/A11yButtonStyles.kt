package app.ui

import kotlin.jvm.internal.AFwS233S0000000_18_I1

object A11yButtonStyles {
    @JvmField
    val primaryStyle = StaticComposableLambda(false, 183626124, AFwS233S0000000_18_I1.`get$arr$`(115))

    @JvmField
    val complianceStyle = StaticComposableLambda(false, -1804810778, AFwS233S0000000_18_I1.`get$arr$`(114))

    @JvmField
    val touchExplorationStyle = StaticComposableLambda(false, 559957946, AFwS233S0000000_18_I1.`get$arr$`(117))

    @JvmField
    val headerStyle = StaticComposableLambda(false, 1905421327, AFwS233S0000000_18_I1.`get$arr$`(116))
}
