/*
 * Friends-feed photo post item whose constructor holds only the expanded-description state and the
 * comments. Description, author and unique key are read from the aweme it inherits, and both diff
 * checks go to AwemeItemUtils, so FriendsDiffFlag decides how they compare.
 */
package app.ui

import com.ss.android.ugc.aweme.comment.model.CommentItemList
import com.ss.android.ugc.aweme.profile.model.User

data class FriendsV3PhotoItem(
    override var descExpanded: Boolean = false,
    override val comments: CommentListModel2 = CommentListModel2(data = CommentItemList())
) : BaseFeedItem(), FriendsFeedItem {
    /**
     * Fixed for every instance, unlike the repost items, whose type depends on flags.
     */
    override val type    = "cell_photo"
    override val contentType = 50_101
    override val desc: String
        get() = aweme.desc
    override val author: User?
        get() = aweme.author

    override val uniqueKey: String
        get() = AwemeItemUtils.awemeKey(this)

    override fun areContentsTheSame(other: ListItem2): Boolean =
        AwemeItemUtils.areAwemeContentsSame(this, other)

    override fun areItemTheSame(other: ListItem2): Boolean =
        AwemeItemUtils.areAwemeItemsSame(this, other)

    override fun getChangePayload(other: ListItem2): Any? = null
}
