/*
 * View state holding up to four optional repost events, each defaulting to null.
 */
package app.ui

data class RepostSyncState(
    val publishEvent: RepostUpdateInfo? = null,
    val deleteEvent: RepostReplyHolder? = null,
    val likeEvent: LikeEvent? = null,
    val replyCountEvent: TimestampedText? = null
) : ViewState
