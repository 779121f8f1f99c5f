/*
 * Response carrying the first story's creation time, nullable and defaulting to 0L.
 */
package com.ss.android.ugc.aweme.story.archive2.model

import app.ui.SerializedName
import com.ss.android.ugc.aweme.base.api.BaseResponse
import java.io.Serializable

data class GetFirstStoryCreateTimeResponse(
    @SerializedName("first_story_create_time")
    val firstStoryCreateTime: Long? = 0L,
) : BaseResponse(), Serializable
