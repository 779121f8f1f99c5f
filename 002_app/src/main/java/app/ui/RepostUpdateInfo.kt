/*
 * Carries one repost update: key, reply, cache state, position and source tag, every one of them
 * nullable.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.upvote.RepostReplyStruct
import com.ss.android.ugc.aweme.feed.model.upvote.UpvoteCacheState

class RepostUpdateInfo(
    val key: String?,
    val replyStruct: RepostReplyStruct?,
    val cacheState: UpvoteCacheState?,
    val position: Int?,
    val sourceTag: String?
) {
    /**
     * Equal only when all five fields match, with null matching null; the same instance returns
     * true at once.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RepostUpdateInfo) return false
        if (key != other.key) return false
        if (replyStruct != other.replyStruct) return false
        if (cacheState != other.cacheState) return false
        if (position != other.position) return false
        if (sourceTag != other.sourceTag) return false

        return true
    }
}
