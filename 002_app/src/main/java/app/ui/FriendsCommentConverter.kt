/*
 * Turns nullable server comment payloads into the models that the friends feed items hold: a
 * comment list model and a repost-comment count summary.
 */
package app.ui

import com.ss.android.ugc.aweme.comment.model.CommentItemList
import com.ss.android.ugc.aweme.friendstab.repo.RepostCommentStruct

object FriendsCommentConverter {
    fun toCommentModel(
        itemList: CommentItemList?
    ): CommentListModel2 {
        // A null list, or a null or empty items field, is replaced by a new list whose items are
        // an empty mutable list, so data is never null.
        val list = if (itemList?.items.isNullOrEmpty())
            CommentItemList().apply { items = mutableListOf() }
        else itemList!!
        return CommentListModel2(
            data      = list,
            isHasMore = list.items.isNullOrEmpty()
        )
    }

    fun toRepostSummary(struct: RepostCommentStruct?): RepostCommentSummary {
        var totalCount  = 0
        var displayCount = 0
        var isHasMore   = false

        if (struct != null) {
            displayCount = struct.repostCommentList?.size ?: 0
            totalCount   = struct.repostCommentCount ?: 0
            // Only an explicit false triggers this; a null hasMore keeps the server count.
            // Example: 3 shown, count 10 gives total 10 and hasMore true, but with hasMore false
            // the total becomes 3 and hasMore false.
            if (struct.hasMore == false) totalCount = displayCount
            isHasMore = totalCount > displayCount
        }

        return RepostCommentSummary(
            total      = totalCount,
            isEmpty    = totalCount == 0,
            hasMore    = isHasMore
        )
    }
}
