/*
 * Response for stories fetched by ID, with failed IDs mapped to strings; both fields default to
 * empty.
 */
package com.ss.android.ugc.aweme.story.archive2.model

import app.ui.SerializedName
import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.feed.model.Aweme
import java.io.Serializable

data class GetAwemeDetailByIDResponse(
    @SerializedName("stories")
    val stories: List<Aweme> = emptyList(),
    @SerializedName("failed_items")
    val failedItems: Map<String, String> = emptyMap()
) : BaseResponse(), Serializable
