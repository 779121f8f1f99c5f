/*
 * Response that adds a nullable task id to the fields inherited from BaseResponse.
 */
package com.ss.android.ugc.aweme.im.sticker.df.aiselfsticker

import app.ui.SerializedName
import com.ss.android.ugc.aweme.base.api.BaseResponse

data class AISelfStickerResponse(
    @SerializedName("task_id")
    val taskId: String?
) : BaseResponse()
