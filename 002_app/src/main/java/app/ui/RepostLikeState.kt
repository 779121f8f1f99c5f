/*
 * View state for one item: unique id, liked flag and like count.
 */
package app.ui

data class RepostLikeState(
    val uniqueId: String,
    val isLiked: Boolean,
    val likeCount: Int
) : ViewState
