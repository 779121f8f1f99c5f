/*
 * Represents a live entry of the following feed that carries several users, keeping a main
 * interestUser, the user list, list position, rank state, red-dot data, prefetch and cache flags
 * and receive time.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.module.FollowingInterestUser
import com.ss.android.ugc.aweme.feed.module.SkylightFollowingUserRedDot
import com.ss.android.ugc.aweme.profile.model.User

data class LiveOnlySkylightDoubleBigAvatarItem(
    override val interestUser: FollowingInterestUser? = null,
    override val interestUsers: List<FollowingInterestUser>? = null,
    override val pos: Int = 0,
    override var skylightRankState: Int = 0,
    override var followingFeedRedDot: SkylightFollowingUserRedDot? = null,
    override var isPrefetch: Boolean = false,
    override var isCache: Boolean = false,
    override val receiveTime: Long = 0
) : FollowerItem, FollowingFeedItem, RankView, PrefetchableItem {
    override fun getCellType(): String = "live"

    override fun getReRankType(): Int? = -1

    override fun getReRankSequence(): Int = -1

    /**
     * Returns null because the entry covers several users, matching isSingleUser returning false.
     */
    override fun getUser(): User? = null

    override fun getChangePayload(u: ListItem2): Any? = null

    override fun isSingleUser(): Boolean = false

    /**
     * Rank state passed here is discarded; only assigning skylightRankState changes it.
     */
    override fun setRankState(i: Int) {}

    /**
     * Item identity rests on the main user's uid alone, so the same main user with a new list is
     * still one item.
     */
    override fun areItemTheSame(u: ListItem2): Boolean {
        return u is LiveOnlySkylightDoubleBigAvatarItem && u.interestUser!!.user.uid == interestUser!!.user.uid
    }

    override fun areContentsTheSame(u: ListItem2): Boolean {
        // Content changes when the main user or any entry of interestUsers differs; position, rank
        // state, red dot and flags do not count.
        return u is LiveOnlySkylightDoubleBigAvatarItem && interestUser == u.interestUser && interestUsers == u.interestUsers
    }

    override fun equals(other: Any?): Boolean {
        if (other !is ListItem2) {
            return false
        }
        return areContentsTheSame(other)
    }

    override fun hashCode(): Int = interestUser!!.hashCode()
}
