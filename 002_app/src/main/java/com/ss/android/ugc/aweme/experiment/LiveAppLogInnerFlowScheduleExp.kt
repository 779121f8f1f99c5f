/*
 * Exposes a schedule config through three lazies, each drawn from defaultConfig. So
 * scheduleEnableValue yields false, scheduleBlackListValue an empty list, and scheduleExtraValue
 * the default instance itself.
 */
package com.ss.android.ugc.aweme.experiment

import X.JsonKey

object LiveAppLogInnerFlowScheduleExp {

    class LiveAppLogFlowScheduleConfig(
        @JsonKey("enable")
        val enable: Boolean = false,
        @JsonKey("schedule_black_list")
        val scheduleBlackList: List<String> = emptyList(),
    )

    @JvmField
    val defaultConfig = LiveAppLogFlowScheduleConfig()
    @JvmField
    val scheduleEnableValue: Lazy<Boolean> = lazy { defaultConfig.enable }
    @JvmField
    val scheduleBlackListValue: Lazy<List<String>> = lazy { defaultConfig.scheduleBlackList }
    @JvmField
    val scheduleExtraValue: Lazy<LiveAppLogFlowScheduleConfig> = lazy { defaultConfig }
}
