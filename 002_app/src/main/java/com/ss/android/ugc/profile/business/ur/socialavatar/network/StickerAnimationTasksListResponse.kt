/*
 * Carries the sticker animation tasks and the polling interval in milliseconds, which default to
 * an empty list and zero.
 */
package com.ss.android.ugc.profile.business.ur.socialavatar.network

import X.JsonName
import com.ss.android.ugc.aweme.base.api.BaseResponse

data class StickerAnimationTasksListResponse(
    @JsonName("tasks") val animationTasks: List<RemoteStickerAnimationTask> = emptyList(),
    @JsonName("polling_interval_ms") val pollingIntervalMs: Long = 0
) : BaseResponse()
