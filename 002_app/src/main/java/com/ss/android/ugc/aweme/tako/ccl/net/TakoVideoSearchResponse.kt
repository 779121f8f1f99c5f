/*
 * One page of video search results: the videos, whether more exist, and a nullable search id, next
 * offset and status message. The defaults describe an empty, final page.
 */
package com.ss.android.ugc.aweme.tako.ccl.net

import app.ui.SerializedName
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoBaseResponse

data class TakoVideoSearchResponse(
    @SerializedName("videos") val videos: List<Aweme> = emptyList(),
    @SerializedName("has_more") val hasMore: Boolean = false,
    @SerializedName("search_id") val searchId: String? = null,
    @SerializedName("next_offset") val nextOffset: Long? = null,
    @SerializedName("status_msg") val statusMsg: String? = null
):TakoBaseResponse(null, 0, "")
