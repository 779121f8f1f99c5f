package app.ui

import com.ss.android.ugc.aweme.experiment.OutreachOperationConfig
import kotlin.jvm.internal.AFwS167S0000000_41_I1

object OutreachOperationHolder {
    @JvmField
    val outreachOperationConfig =
        OutreachOperationConfig(true)

    @JvmField val settingLazy: LazyValue = LazyFactory.create(AFwS167S0000000_41_I1.`get$arr$`(92))
}
