package app.ui

import com.ss.android.ugc.aweme.im.common.setting.ActivityStatusPerformanceConfig
import com.ss.android.ugc.aweme.im.common.setting.IMUserPortraitDowngradeConfig
import kotlin.jvm.internal.AFwS167S0000000_41_I1

object ImUserPortraitHolder {
    @JvmField
    val imUserPortraitDowngradeConfig = IMUserPortraitDowngradeConfig(
        10000,
        30000,
        ActivityStatusPerformanceConfig(
            300000L,
            300000L,
            330000L,
            3000L,
            180000L,
            300000L,
            180000L,
            3000L
        )
    )

    @JvmField val settingLazy: LazyValue = LazyFactory.create(AFwS167S0000000_41_I1.`get$arr$`(202))
}
