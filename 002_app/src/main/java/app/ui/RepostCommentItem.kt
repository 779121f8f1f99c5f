/*
 * Wraps one RepostReplyStruct as a list item. Diffing identity comes from the reply's ids, while
 * equals and hashCode defer to the struct itself.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.upvote.RepostReplyStruct

class RepostCommentItem(val repostComment: RepostReplyStruct) : ListItem2 {

    override fun areItemTheSame(other: ListItem2): Boolean {
        // A matching replyId or a matching fakeId is enough to make the items the same; only an
        // object that is not a RepostCommentItem is rejected outright.
        return if (other !is RepostCommentItem) {
            false
        } else repostComment.replyId == other.repostComment.replyId || repostComment.fakeId == other.repostComment.fakeId
    }

    /**
     * Always false, so an item that matches is always treated as having changed content.
     */
    override fun areContentsTheSame(other: ListItem2): Boolean {
        return false
    }

    override fun getChangePayload(other: ListItem2): Any? {
        return null
    }

    override fun toString(): String {
        return "FriendsV3RepostCommentItem(repostComment=$repostComment)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RepostCommentItem) return false

        if (repostComment != other.repostComment) return false

        return true
    }

    override fun hashCode(): Int {
        return repostComment.hashCode()
    }
}
