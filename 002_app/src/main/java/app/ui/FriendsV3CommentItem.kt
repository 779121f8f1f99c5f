/*
 * Wraps a Comment as a diffable list item: items match by fakeId when both sides have one,
 * otherwise by cid, and contents match when comment type, text and author uid agree.
 */
package app.ui

import com.ss.android.ugc.aweme.comment.model.Comment

data class FriendsV3CommentItem(private val comment: Comment): CommentItem2(comment) {
    override fun areContentsTheSame(other: ListItem2): Boolean {
        return other is FriendsV3CommentItem &&
                other.comment.commentType == comment.commentType &&
                (other.comment.text.orEmpty() == comment.text.orEmpty()) &&
                (other.comment.user?.uid == comment.user?.uid)
    }

    override fun areItemTheSame(other: ListItem2): Boolean {
        return when {
            other !is FriendsV3CommentItem -> false
            // fakeId is compared only when both sides pass isNotEmpty; if either lacks one, the
            // check falls through to cid.
            StringUtils.isNotEmpty(comment.fakeId) && StringUtils.isNotEmpty(other.comment.fakeId) ->
                other.comment.fakeId == comment.fakeId
            else -> other.comment.cid == comment.cid
        }
    }

    override fun getComment(): Comment = comment
}
