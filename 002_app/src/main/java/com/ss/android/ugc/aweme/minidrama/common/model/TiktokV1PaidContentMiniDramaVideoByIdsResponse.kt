/*
 * Response carrying the requested collection videos under video_list, which is null when absent,
 * plus BaseResponse's shared fields.
 */
package com.ss.android.ugc.aweme.minidrama.common.model

import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.minidrama.common.preload.CollectionVideo
import shared.SerializedKey

data class TiktokV1PaidContentMiniDramaVideoByIdsResponse(
    @SerializedKey("video_list")
    val videoList: List<CollectionVideo>? = null,
) : BaseResponse()
