package app.ui

import com.ss.android.ugc.aweme.ttlive.settings.LiveBrightnessConfig
import kotlin.jvm.internal.AFwS164S0000000_38_I1

object BrightnessConfigHolder {
    @JvmField
    val configLazy: LazyValue<LiveBrightnessConfig?> =
        LazyProvider.createWithMode(LazyMode.NONE, AFwS164S0000000_38_I1.`get$arr$`(9))

    @JvmField
    val CONFIG: LiveBrightnessConfig = LiveBrightnessConfig()
}
