package com.ss.android.ugc.tiktok.pns.screen.network

import app.ui.JsonKey
import java.io.Serializable

/**
 * 上报接口响应中的扩展信息
 */
data class UploadResponseExtra(
    /**
     * 日志ID
     */
    @JsonKey("logid")
    val logId: String? = null
) : Serializable
