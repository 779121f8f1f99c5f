/*
 * Repost video counterpart of the repost photo item. Text, reposter and key are read from the
 * repost model. Content diffs go through RepostItemComparator, which checks repost id and time
 * before aweme content, and identity uses AwemeItemUtils.
 */
package app.ui

import com.ss.android.ugc.aweme.friendstab.repo.FriendsV3RepostModel
import com.ss.android.ugc.aweme.profile.model.User

/**
 * 转发视频 item，contentType = 50_002
 */
data class FriendsV3RepostVideoItem(
    override val repostModel:  FriendsV3RepostModel,
    override val commentModel: RepostCommentSummary
) : BaseFeedItem(), RepostFeedItem {

    // 根据实验 flag 决定渲染类型
    override val type: String = when {
        // Fixed at construction, with the card config checked before the repost experiment. With
        // both off, the item uses the plain video cell type.
        FriendsConfig.config()                                    -> "cell_repost_card_video"
        FriendsRepostFlag.repostExperimentEnable()              -> "cell_repost_video"
        else                                                     -> "cell_video"
    }

    override val contentType = 50_002

    override val desc: String
        get() = repostModel.repostText

    override val author: User?
        get() = repostModel.reposter

    /**
     * A null repostId falls back to the empty key.
     */
    override val uniqueKey: String
        get() = repostModel.repostId ?: ""

    override fun areContentsTheSame(other: ListItem2): Boolean =
        RepostItemComparator.isRepostContentSame(this, other)

    override fun areItemTheSame(other: ListItem2): Boolean =
        AwemeItemUtils.areAwemeItemsSame(this, other)

    override fun getChangePayload(other: ListItem2): Any? = null
}
