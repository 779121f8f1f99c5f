package app.ui

import com.ss.android.ugc.aweme.cla.experiments.captions.ToastFrequencyConfig
import kotlin.jvm.internal.AFwS167S0000000_41_I1

object ToastFrequencyHolder {
    @JvmField
    val toastFrequencyConfig =
        ToastFrequencyConfig()

    @JvmField val settingLazy: LazyValue = LazyFactory.create(AFwS167S0000000_41_I1.`get$arr$`(429))
}
