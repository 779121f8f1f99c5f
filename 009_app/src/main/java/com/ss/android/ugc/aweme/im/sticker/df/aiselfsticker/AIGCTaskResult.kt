/*
 * Describes one generation task result: its URL pairs, result type, creation time, extra string
 * and aigc id, each field nullable, so readers must null-check every one.
 */
package com.ss.android.ugc.aweme.im.sticker.df.aiselfsticker

import app.ui.SerializedName

data class AIGCTaskResult(
    @SerializedName("result_urls")
    val resultUrls: List<AIGCResultUrl>?,
    @SerializedName("result_type")
    val resultType: AIGCResultType?,
    @SerializedName("create_time")
    val createTime: Long?,
    @SerializedName("extra")
    val extra: String?,
    @SerializedName("aigc_id")
    val aigcId: String?
)
