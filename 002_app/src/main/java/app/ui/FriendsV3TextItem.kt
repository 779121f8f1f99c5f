/*
 * Friends-feed text post item that reads its description, author and key from the inherited aweme.
 * Content sameness uses AwemeItemUtils and so follows FriendsDiffFlag, but identity is checked
 * inline below.
 */
package app.ui

import com.ss.android.ugc.aweme.comment.model.CommentItemList
import com.ss.android.ugc.aweme.profile.model.User

data class FriendsV3TextItem(
    override var descExpanded: Boolean = false,
    override val comments: CommentListModel2 = CommentListModel2(data = CommentItemList())
) : BaseFeedItem(), FriendsFeedItem {
    override val type    = "cell_text"
    override val contentType = 50_301
    override val desc: String
        get() = aweme.desc
    override val author: User?
        get() = aweme.author

    override val uniqueKey: String
        get() = AwemeItemUtils.awemeKey(this)

    override fun areContentsTheSame(other: ListItem2): Boolean =
        AwemeItemUtils.areAwemeContentsSame(this, other)

    /**
     * Unlike the shared helper, this check ignores FriendsDiffFlag: it always compares aweme
     * presence, aid and author uid, and rejects any item that is not an AwemeFeedItem. Null awemes
     * on both sides match, because both aids are then null.
     */
    override fun areItemTheSame(other: ListItem2): Boolean {
        if (other !is AwemeFeedItem)               return false
        if (aweme == null && other.aweme != null)  return false
        if (aweme != null && other.aweme == null)  return false
        if (aweme?.aid != other.aweme?.aid)        return false
        if (author?.uid != other.author?.uid)      return false
        return true
    }

    override fun getChangePayload(other: ListItem2): Any? = null
}
