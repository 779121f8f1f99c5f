/*
 * Wraps one interest user, a list of interest users and a position as a "live" cell that reports
 * more than one user. Diff identity is the wrapped user's uid. Content equality also needs the
 * same user list and position. equals reuses that content check, and hashCode uses only the single
 * interest user. The red dot, prefetch and cache flags are set by callers after construction, the
 * receive time is stamped at creation, and rerank values are fixed at -1.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.module.FollowingInterestUser
import com.ss.android.ugc.aweme.feed.module.SkylightFollowingUserRedDot
import com.ss.android.ugc.aweme.profile.model.User
import kotlin.jvm.internal.Intrinsics

class LiveSkylightDoubleBigAvatarItem(
    private val interestUser: FollowingInterestUser?,
    private val interestUsers: List<FollowingInterestUser>?,
    private val pos: Int,
) : InterestUserWrapper, FollowerItem, FollowingFeedItem, RankView {

    /**
     * Never reassigned here; it only appears in toString.
     */
    private val skylightRankState: Int = 0
    private var followingFeedRedDot: SkylightFollowingUserRedDot? = null

    private var isPrefetch: Boolean = false

    private var isCache: Boolean = false

    /**
     * Wall-clock time at construction, not a value supplied by the caller.
     */
    private val receiveTime: Long = System.currentTimeMillis()

    private val valid: Boolean = true

    override fun isValid(): Boolean = valid

    override fun getFollowingFeedRedDot(): SkylightFollowingUserRedDot? = followingFeedRedDot

    override fun getPos(): Int = pos

    override fun getInterestUser(): FollowingInterestUser? = interestUser

    override fun getInterestUsers(): List<FollowingInterestUser>? = interestUsers

    override fun getReRankType(): Int = -1

    override fun getReceiveTime(): Long = receiveTime

    override fun getUid(): String = SkylightItemUtils.uidOf(this)

    override fun getUser(): User? = interestUser?.user

    /**
     * Hashes only the single interest user. This stays consistent with equals, which also demands
     * an equal interest user. Requires that user to be non-null.
     */
    override fun hashCode(): Int = interestUser!!.hashCode()

    override fun isCache(): Boolean = isCache

    override fun isPrefetch(): Boolean = isPrefetch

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

    override fun areContentsTheSame(other: ListItem2): Boolean {
        if (other !is LiveSkylightDoubleBigAvatarItem) return false
        // Content equality needs all three fields to match. For example, the same users at pos 2
        // and pos 3 differ in content, yet areItemTheSame still matches them by uid.
        return Intrinsics.areEqual(interestUser, other.interestUser) &&
            Intrinsics.areEqual(interestUsers, other.interestUsers) &&
            pos == other.pos
    }

    override fun areItemTheSame(other: ListItem2): Boolean {
        val other2 = other as? LiveSkylightDoubleBigAvatarItem ?: return false
        // Identity is the uid of the single interest user only. Both items need a non-null
        // interest user and user, or the !! throws.
        return Intrinsics.areEqual(other2.interestUser!!.user!!.uid, interestUser!!.user!!.uid)
    }

    override fun equals(other: Any?): Boolean {
        val other2 = other as? ListItem2 ?: return false
        return areContentsTheSame(other2)
    }

    override fun getCellType(): String = "live"

    override fun getChangePayload(other: ListItem2): Any? = null

    override fun getReRankSequence(): Int = -1

    /**
     * Marks this cell as showing more than one user.
     */
    override fun isSingleUser(): Boolean = false

    override fun setRankState(rankState: Int) {
    }

    override fun toString(): String {
        return StringBuilderUtils.release(
            StringBuilderUtils.newBuilder()
                .append("LiveSkylightDoubleBigAvatarItem(interestUser=")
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
