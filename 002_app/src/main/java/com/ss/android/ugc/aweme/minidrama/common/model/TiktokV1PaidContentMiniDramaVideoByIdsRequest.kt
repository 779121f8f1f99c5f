/*
 * Request body listing the video ids to fetch, keyed as video_ids.
 */
package com.ss.android.ugc.aweme.minidrama.common.model

import shared.SerializedKey

data class TiktokV1PaidContentMiniDramaVideoByIdsRequest(
    @SerializedKey("video_ids") val videoIds: List<Long>? = null,
)
