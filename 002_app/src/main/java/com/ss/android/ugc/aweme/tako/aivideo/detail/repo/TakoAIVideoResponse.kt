/*
 * Parsed list response whose JSON field names map to these properties; absent fields give null
 * status, hasMore 0 and an empty aweme list.
 */
package com.ss.android.ugc.aweme.tako.aivideo.detail.repo

import app.ui.JsonName
import com.ss.android.ugc.aweme.feed.model.Aweme

data class TakoAIVideoResponse(
    @JsonName("status_code")
    val statusCode: Int? = null,
    @JsonName("status_msg")
    val statusMsg: String? = null,
    @JsonName("has_more")
    val hasMore: Int = 0,
    @JsonName("aweme_list")
    val awemeList: List<Aweme> = emptyList(),
)
