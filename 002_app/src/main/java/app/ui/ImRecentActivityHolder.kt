package app.ui

import com.ss.android.ugc.aweme.im.common.experiment.IMRecentActivityConfig
import kotlin.jvm.internal.AFwS167S0000000_41_I1

object ImRecentActivityHolder {
    @JvmField
    val imRecentActivityConfig =
        IMRecentActivityConfig(
            0,
            0,
            100,
            0,
            10,
            0
        )

    @JvmField val settingLazy: LazyValue = LazyFactory.create(AFwS167S0000000_41_I1.`get$arr$`(375))
}
