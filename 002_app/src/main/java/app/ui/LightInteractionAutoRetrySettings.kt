package app.ui

import com.ss.android.ugc.aweme.im.lightinteract.impl.autofetch.LightInteractionAutoRetryConfig
import kotlin.jvm.internal.AFwS160S0000000_35_I1

object LightInteractionAutoRetrySettings {
    val defaultSetting = LightInteractionAutoRetryConfig(5, 3, 60)
    val setting: LazyValue<LightInteractionAutoRetryConfig> = LazyValues.buildSetting(AFwS160S0000000_35_I1.`get$arr$`(867))
}
