package com.ss.android.ugc.tiktok.pns.screen.network

import app.ui.JsonKey

/**
 * 今日使用时长接口响应数据
 */
data class TodayUsedTimeResponse(
    /**
     * 今日使用时长
     */
    @JsonKey("time_usage_today")
    val todayUsedTime: Int = 0,
    @JsonKey("stm_action_params")
    val stmActionParams: String? = null,
    /**
     * 额外信息（如 logid）
     */
    @JsonKey("extra")
    val extra: UploadResponseExtra? = null
) : BaseResponse(0, "")
