/*
 * A data row for the control that expands more replies under a top-level comment. It holds the
 * shown, initial and total reply counts, the button status and the paging cursor, and tells the
 * list diff when two rows match.
 */
package app.ui

/**
 * 次条展开更多替代体
 */
data class BulletinCommentMoreItem(
    val commentId: String,                        // 展开的评论id[条目]
    val expandingCommentCount: Int,               // 次条展开量[标签]
    val alwaysShowCommentCount: Int,              // 初始次条展开量
    val totalCommentCount: Int,                   // 次条量
    val buttonStatus: BulletinCommentMoreStatus,
    val cursor: Int,
    val hasMore: Boolean,
) : ListItem2 {

    override fun areContentsTheSame(newItem: ListItem2): Boolean {
        return newItem == this
    }

    override fun areItemTheSame(newItem: ListItem2): Boolean {
        if (newItem is BulletinCommentMoreItem) {
            // Identity includes the counts and status, so a changed expansion counts as a new
            // item; cursor and hasMore are left out.
            return commentId == newItem.commentId && expandingCommentCount == newItem.expandingCommentCount
                    && alwaysShowCommentCount == newItem.alwaysShowCommentCount
                    && totalCommentCount == newItem.totalCommentCount && buttonStatus == newItem.buttonStatus
        }
        return newItem == this
    }

    override fun getChangePayload(newItem: ListItem2): Any? {
        return null
    }
}
