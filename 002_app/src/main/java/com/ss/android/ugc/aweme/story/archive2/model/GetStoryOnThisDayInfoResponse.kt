/*
 * Response listing the awemes shown for on-this-day, defaulting to an empty list.
 */
package com.ss.android.ugc.aweme.story.archive2.model

import app.ui.SerializedName
import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.feed.model.Aweme
import java.io.Serializable

data class GetStoryOnThisDayInfoResponse(
    @SerializedName("awemes")
    val awemes: List<Aweme> = emptyList()
) : BaseResponse(), Serializable
