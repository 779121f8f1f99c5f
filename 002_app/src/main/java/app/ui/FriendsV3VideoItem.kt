/*
 * Friends-feed video post item that reads its description, author and key from the inherited
 * aweme. It sends both diff checks to AwemeItemUtils, so their behaviour switches with
 * FriendsDiffFlag.
 */
package app.ui

import com.ss.android.ugc.aweme.comment.model.CommentItemList
import com.ss.android.ugc.aweme.profile.model.User

data class FriendsV3VideoItem(
    override var descExpanded: Boolean = false,
    override val comments: CommentListModel2 = CommentListModel2(data = CommentItemList())
    ) : BaseFeedItem(), FriendsFeedItem {

    /**
     * Constant cell type, so the video cell is used no matter which flags are on.
     */
    override val type = "cell_video"
    override val contentType = 50_001
    override val desc: String
        get() = aweme.desc
    override val author: User?
        get() = aweme.author
    override val uniqueKey: String
        get() = AwemeItemUtils.awemeKey(this)

    override fun areContentsTheSame(other: ListItem2): Boolean {
        return AwemeItemUtils.areAwemeContentsSame(this, other)
    }

    override fun areItemTheSame(other: ListItem2): Boolean {
        return AwemeItemUtils.areAwemeItemsSame(this, other)
    }

    override fun getChangePayload(other: ListItem2): Any? = null

}
