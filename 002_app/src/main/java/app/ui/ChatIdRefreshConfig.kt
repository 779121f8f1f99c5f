package app.ui

import kotlin.jvm.internal.AFwS158S0000000_33_I1

@ConfigKey("tako_chat_id_refresh_threshold")
object ChatIdRefreshConfig {
    @ConfigDefault(isDefault = true)
    val defaultThresholdMinutes: Int = 30
    val thresholdLazy: LazyValue<Int> = LazyFactory.create(AFwS158S0000000_33_I1.`get$arr$`(647))
}
