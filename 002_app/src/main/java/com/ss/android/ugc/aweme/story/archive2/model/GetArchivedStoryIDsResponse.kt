/*
 * Response for archived story IDs: nullable awemes, a has_more paging flag, and a map from date
 * strings to the story IDs on that date.
 */
package com.ss.android.ugc.aweme.story.archive2.model

import app.ui.SerializedName
import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.feed.model.Aweme
import java.io.Serializable

data class GetArchivedStoryIDsResponse(
    @SerializedName("awemes")
    val awemes: List<Aweme>?,
    @SerializedName("has_more")
    val hasMore: Boolean?,
    @SerializedName("date_to_story_ids")
    val dateToStoryIds: Map<String, ArchivedStoryIdList>?
) : BaseResponse(), Serializable
