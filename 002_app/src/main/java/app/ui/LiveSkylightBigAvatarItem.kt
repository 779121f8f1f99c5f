/*
 * Wraps one interest user, an optional list of interest users and a position as a single-user
 * "live" list cell. Diff identity is the wrapped user's uid, while content equality, equals and
 * hashCode all go through the whole interest-user object, so equal items hash alike. The red dot,
 * prefetch and cache flags are mutable and set by callers after construction, and the receive time
 * is stamped once when the item is built. Rerank type and sequence are fixed at -1.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.module.FollowingInterestUser
import com.ss.android.ugc.aweme.feed.module.SkylightFollowingUserRedDot
import com.ss.android.ugc.aweme.profile.model.User
import kotlin.jvm.internal.Intrinsics

class LiveSkylightBigAvatarItem(
    private val interestUser: FollowingInterestUser?,
    private val interestUsers: List<FollowingInterestUser>?,
    private val pos: Int,
) : InterestUserWrapper, FollowerItem, FollowingFeedItem, RankView {
    /**
     * Never reassigned in this class; it only shows up in toString.
     */
    private val skylightRankState: Int = 0

    private var followingFeedRedDot: SkylightFollowingUserRedDot? = null

    private var isPrefetch: Boolean = false

    private var isCache: Boolean = false

    /**
     * Wall-clock time at construction, so it records when this item was built on the device.
     */
    private val receiveTime: Long = System.currentTimeMillis()

    private val valid: Boolean = true

    private val singleUser: Boolean = true

    override fun isValid(): Boolean = valid

    override fun getFollowingFeedRedDot(): SkylightFollowingUserRedDot? = followingFeedRedDot

    override fun getPos(): Int = pos

    override fun getInterestUser(): FollowingInterestUser? = interestUser

    override fun getInterestUsers(): List<FollowingInterestUser>? = interestUsers

    override fun getReRankType(): Int = -1

    override fun getReceiveTime(): Long = receiveTime

    override fun getUid(): String = SkylightItemUtils.uidOf(this)

    /**
     * Null when there is no interest user, or when that interest user carries no user.
     */
    override fun getUser(): User? = interestUser?.user
    /**
     * Requires a non-null interest user; equal items share an equal interest user, so they hash
     * alike.
     */
    override fun hashCode(): Int = interestUser!!.hashCode()

    override fun isCache(): Boolean = isCache

    override fun isPrefetch(): Boolean = isPrefetch

    override fun isSingleUser(): Boolean = singleUser

    override fun isUnfollow(): Boolean = SkylightItemUtils.isUnfollowItem(this)

    override fun setCache(isCache: Boolean) {
        this.isCache = true
    }

    override fun setFollowingFeedRedDot(followingUserRedDot: SkylightFollowingUserRedDot?) {
        followingFeedRedDot = followingUserRedDot
    }

    override fun setPrefetch(isPrefetch: Boolean) {
        this.isPrefetch = isPrefetch
    }

    /**
     * Only another LiveSkylightBigAvatarItem can match. interestUsers and pos are ignored, so two
     * items for the same interest user are equal even at different positions.
     */
    override fun areContentsTheSame(other: ListItem2): Boolean {
        if (other !is LiveSkylightBigAvatarItem) return false
        return Intrinsics.areEqual(interestUser, other.interestUser)
    }

    override fun areItemTheSame(other: ListItem2): Boolean {
        val liveSkylightBigAvatarItem = other as? LiveSkylightBigAvatarItem ?: return false
        // Matches by uid alone, so an item whose interest user changed other details still counts
        // as the same item. Both items must have a non-null interest user and user, or the !!
        // throws.
        return Intrinsics.areEqual(liveSkylightBigAvatarItem.interestUser!!.user!!.uid, interestUser!!.user!!.uid)
    }

    override fun equals(other: Any?): Boolean {
        val listItem2 = other as? ListItem2 ?: return false
        return areContentsTheSame(listItem2)
    }

    override fun getCellType(): String = "live"

    override fun getChangePayload(other: ListItem2): Any? = null

    override fun getReRankSequence(): Int = -1

    override fun setRankState(rankState: Int) {
    }

    override fun toString(): String {
        return StringBuilderUtils.release(
            StringBuilderUtils.newBuilder()
                .append("LiveSkylightBigAvatarItem(interestUser=")
                .append(interestUser)
                .append(", interestUsers=")
                .append(interestUsers)
                .append(", pos=")
                .append(pos)
                .append(", skylightRankState=")
                .append(skylightRankState)
                .append(", followingFeedRedDot=")
                .append(followingFeedRedDot)
                .append(", isPrefetch=")
                .append(isPrefetch)
                .append(", isCache=")
                .append(isCache)
                .append(", receiveTime=")
                .append(receiveTime)
                .append(')')
        )
    }
}
