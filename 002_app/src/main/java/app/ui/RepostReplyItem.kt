/*
 * Represents one reply under a repost as a list row, filling the shared user cell from the reply's
 * author, likes, text and cache state. The reply counts as liked only when userDigged is exactly
 * 1, and missing values fall back to an empty id, zero likes and a zero create time. Row identity
 * uses the reply id or a fake-id match, while equality and hash cover all four stored values.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.upvote.RepostReplyStruct
import com.ss.android.ugc.aweme.feed.model.upvote.UpvoteCacheState
import com.ss.android.ugc.aweme.feed.model.upvote.UpvoteStruct

public class RepostReplyItem(
    attachedRepost: UpvoteStruct,
    repostReply: RepostReplyStruct,
    isServerExpand: Boolean = false,
    publishState: StickerItem3 = StickerItem3.SUCCESS
) : ChatMessage4(
    repostReply.replyId ?: "",
    attachedRepost,
    ReplyUserCell(
        user = repostReply.user,
        liked = repostReply.userDigged == 1,
        diggCount = repostReply.diggCount ?: 0,
        text = repostReply.text ?: "",
        textExtra = repostReply.textExtra,
        createTime = repostReply.createTime ?: 0L,
        state = when (repostReply.cacheState) {
            /**
             * Same mapping as the repost row: publishing shows as START, a failed publish as
             * FAILED, and anything else as SUCCESS.
             */
            UpvoteCacheState.PRE_PUBLISH -> StickerItem3.START
            UpvoteCacheState.PUBLISH_FAILED -> StickerItem3.FAILED
            else -> StickerItem3.SUCCESS
        }
    )
) {
    public val attachedRepost: UpvoteStruct = attachedRepost
    public val repostReply: RepostReplyStruct = repostReply
    public val isServerExpand: Boolean = isServerExpand
    // Kept apart from the cell's state, which follows the reply's cache state; equals compares
    // this value too.
    public val publishState: StickerItem3 = publishState

    // Two replies with null ids both get the empty id and so match; otherwise
    // RepostItemUtils.matchesFakeId checks this item against the new reply's fakeId.
    override fun areItemTheSame(newItem: ListItem): Boolean {
        return newItem is RepostReplyItem &&
                (id == newItem.id || RepostItemUtils.matchesFakeId(this, newItem.repostReply.fakeId))
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is RepostReplyItem) {
            return false
        }
        if (attachedRepost != other.attachedRepost) {
            return false
        }
        if (repostReply != other.repostReply) {
            return false
        }
        if (isServerExpand != other.isServerExpand) {
            return false
        }
        if (publishState != other.publishState) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = attachedRepost.hashCode()
        result = 31 * result + repostReply.hashCode()
        result = 31 * result + isServerExpand.hashCode()
        result = 31 * result + publishState.hashCode()
        return result
    }

    override fun toString(): String {
        return "RepostReplyItem(" +
                "attachedRepost=" +
                attachedRepost +
                ", repostReply=" +
                repostReply +
                ", isServerExpand=" +
                isServerExpand +
                ", publishState=" +
                publishState +
                ')'
    }
}
