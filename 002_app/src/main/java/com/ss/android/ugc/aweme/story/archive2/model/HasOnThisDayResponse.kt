/*
 * Response saying whether on-this-day content exists for the queried date string.
 */
package com.ss.android.ugc.aweme.story.archive2.model

import app.ui.SerializedName
import com.ss.android.ugc.aweme.base.api.BaseResponse

data class HasOnThisDayResponse(
    @SerializedName("has_on_this_day")
    val hasOnThisDay: Boolean = false,
    @SerializedName("query_date")
    val queryDate: String = ""
) : BaseResponse()
