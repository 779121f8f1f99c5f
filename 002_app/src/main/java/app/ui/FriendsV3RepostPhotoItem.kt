/*
 * Repost photo item built from a repost model and a comment summary. Description, author and
 * unique key come from the repost model rather than the aweme. Content sameness goes through
 * RepostItemComparator, and identity uses the shared aweme check.
 */
package app.ui

import com.ss.android.ugc.aweme.friendstab.repo.FriendsV3RepostModel
import com.ss.android.ugc.aweme.profile.model.User

/**
 * 转发图文 item，contentType = 50_102
 */
data class FriendsV3RepostPhotoItem(
    override val repostModel:  FriendsV3RepostModel,
    override val commentModel: RepostCommentSummary
) : BaseFeedItem(), RepostFeedItem {

    // 三条 flag 链路
    override val type: String = when {
        // Read once when the item is constructed, so a flag change only affects items built
        // afterwards. The card config wins over the repost experiment, and with neither on, the
        // item renders as a plain photo cell.
        FriendsConfig.config()                                    -> "cell_repost_card_photo"
        FriendsRepostFlag.repostExperimentEnable()              -> "cell_repost_photo"
        else                                                     -> "cell_photo"
    }

    override val contentType = 50_102

    override val desc: String
        get() = repostModel.repostText

    override val author: User?
        get() = repostModel.reposter

    /**
     * Every repost without an id shares the empty key.
     */
    override val uniqueKey: String
        get() = repostModel.repostId ?: ""

    override fun areContentsTheSame(other: ListItem2): Boolean =
        RepostItemComparator.isRepostContentSame(this, other)

    override fun areItemTheSame(other: ListItem2): Boolean =
        AwemeItemUtils.areAwemeItemsSame(this, other)

    override fun getChangePayload(other: ListItem2): Any? = null
}
