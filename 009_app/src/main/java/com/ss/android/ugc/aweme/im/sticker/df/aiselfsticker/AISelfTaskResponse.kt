/*
 * Response that adds a nullable list of task statuses, a cursor and a has_more flag to the fields
 * inherited from BaseResponse.
 */
package com.ss.android.ugc.aweme.im.sticker.df.aiselfsticker

import app.ui.SerializedName
import com.ss.android.ugc.aweme.base.api.BaseResponse

data class AISelfTaskResponse(
    @SerializedName("task_statuses")
    val taskStatusList: List<AISelfTask>?,
    @SerializedName("cursor")
    val cursor: Int?,
    @SerializedName("has_more")
    val hasMore: Boolean?
) : BaseResponse()
