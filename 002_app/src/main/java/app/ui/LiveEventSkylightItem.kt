/*
 * Describes one live-event user as a list item, with diffing and equality based on that wrapped
 * user.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.module.FollowingInterestUser
import com.ss.android.ugc.aweme.profile.model.User

data class LiveEventSkylightItem(
    val interestUser: FollowingInterestUser?,
    val pos: Int
) : FollowerItem, ShootingItem {
    override fun getCellType(): String = "live_event"

    override fun getReRankType(): Int? = -1

    override fun getReRankSequence(): Int = -1

    /**
     * Identity compares only the wrapped users' uid values, so a refreshed item for the same user
     * counts as the same item.
     */
    override fun areItemTheSame(u: ListItem2): Boolean =
        u is LiveEventSkylightItem && u.interestUser!!.user.uid == interestUser!!.user.uid

    /**
     * Content equality covers interestUser only, so a change in pos alone is not reported as a
     * content change.
     */
    override fun areContentsTheSame(u: ListItem2): Boolean =
        u is LiveEventSkylightItem && interestUser == u.interestUser

    override fun getChangePayload(u: ListItem2): Any? = null

    override fun isSingleUser(): Boolean = true

    /**
     * Declared in the body, so it is outside the data class constructor and does not take part in
     * copy or the generated members.
     */
    var selected: Boolean = false
    override fun getUser(): User? = interestUser?.user

    /**
     * Delegates to areContentsTheSame, so two items that differ only in pos or selected compare
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is ListItem2) {
            return false
        }
        return areContentsTheSame(other)
    }

    override fun hashCode(): Int = interestUser!!.hashCode()

    override fun toString(): String = "EcLiveEventSkylightItem(interestUser=$interestUser, pos=$pos)"
}
