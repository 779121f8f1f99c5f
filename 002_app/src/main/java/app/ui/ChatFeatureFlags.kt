package app.ui

import kotlin.jvm.internal.AFwS158S0000000_33_I1

/**
 * 聊天页功能开关
 */
object ChatFeatureFlags {

    @JvmField
    val featureValue: LazyValue =
        LazyFactory.create(AFwS158S0000000_33_I1.`get$arr$`(517))
}
