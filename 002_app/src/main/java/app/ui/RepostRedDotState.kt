package app.ui

import com.ss.android.ugc.aweme.friendstab.model.NewContentResponse

/**
 * Holds the current repost feed red dot status.
 */
data class RepostRedDotState(
    val timestamp: Long,
    val redDotResponse: NewContentResponse.RepostFeedRedDotResponse,
    var count: Int,
    var seenCount: Int,
)
