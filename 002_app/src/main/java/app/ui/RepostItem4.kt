/*
 * Wraps a repost as the list row that heads its replies, building the shared user cell from the
 * repost's author, like state, likes, text and publish state. Row identity comes from
 * RepostItemUtils.itemKey, while equality and hash depend only on the whole attachedRepost. So a
 * repost with the same key but changed fields counts as the same row with new content.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.upvote.UpvoteCacheState
import com.ss.android.ugc.aweme.feed.model.upvote.UpvoteStruct

public class RepostItem4(
    attachedRepost: UpvoteStruct
) : ChatMessage4(
    attachedRepost.upvoteId,
    attachedRepost,
    ReplyUserCell(
        user = attachedRepost.user,
        liked = attachedRepost.isUserLiked(),
        diggCount = attachedRepost.likeCount,
        text = UpvoteTextUtils.getDisplayText(attachedRepost) ?: "",
        textExtra = attachedRepost.textExtra,
        createTime = attachedRepost.createTime,
        state = when (attachedRepost.cacheState) {
            /**
             * A repost that is still publishing shows as START and a failed publish shows as
             * FAILED; any other cache state shows as SUCCESS.
             */
            UpvoteCacheState.PRE_PUBLISH -> StickerItem3.START
            UpvoteCacheState.PUBLISH_FAILED -> StickerItem3.FAILED
            else -> StickerItem3.SUCCESS
        }
    )
) {

    public val attachedRepost: UpvoteStruct = attachedRepost

    override fun areItemTheSame(newItem: ListItem): Boolean {
        return newItem is RepostItem4 &&
                RepostItemUtils.itemKey(attachedRepost) == RepostItemUtils.itemKey(newItem.attachedRepost)
    }

    override fun isSameRepost(otherInfo: ChatMessage4?): Boolean {
        return otherInfo is RepostItem4 &&
                RepostItemUtils.itemKey(attachedRepost) == RepostItemUtils.itemKey(otherInfo.attachedRepost)
    }

    // Unlike areItemTheSame, this compares the full repost, not just its key.
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is RepostItem4) {
            return false
        }
        if (attachedRepost != other.attachedRepost) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return attachedRepost.hashCode()
    }

    override fun toString(): String {
        return "RepostNormalItem(repost=" +
                attachedRepost +
                ')'
    }
}
