/*
 * Holds one real-time ad lookup outcome: an optional Aweme, or an error code and message.
 */
package com.ss.android.ugc.aweme.series.innerfeed.realtimead

import helpers.JsonName

import com.ss.android.ugc.aweme.feed.model.Aweme

internal data class ShortDramaInnerFeedAdResult(
    val aweme: Aweme? = null,
    @JsonName("error_code") val errorCode: Int? = null,
    @JsonName("error_msg") val errorMsg: String? = null,
)
