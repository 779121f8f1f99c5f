/*
 * Represents a single "live_go" list cell built around the user passed in. Equality, diffing and
 * hashing all key on that user object, so two items built for equal users count as the same item
 * with the same contents, and no change payload is ever produced. getUser reports no user, and
 * both rerank values are fixed at -1.
 */
package app.ui

import com.ss.android.ugc.aweme.profile.model.User
import kotlin.jvm.internal.Intrinsics

class GoLiveSkylightItem(private val curUser: User) : ShootingItem, FollowerItem {

    override fun getCellType(): String = "live_go"

    override fun getReRankSequence(): Int {
        return -1
    }

    override fun getReRankType(): Int {
        return -1
    }

    override fun getUid(): String = SkylightItemUtils.uidOf(this)

    override fun getUser(): User? {
        return null
    }

    override fun hashCode(): Int = curUser.hashCode()

    override fun isSingleUser(): Boolean = false

    override fun isUnfollow(): Boolean = SkylightItemUtils.isUnfollowItem(this)

    override fun areContentsTheSame(other: ListItem2): Boolean {
        // Only another GoLiveSkylightItem can match; any other ListItem2 gives false.
        if (other !is GoLiveSkylightItem) return false
        return Intrinsics.areEqual(curUser, other.curUser)
    }

    override fun areItemTheSame(other: ListItem2): Boolean {
        // Identity and content use the same test, so an item whose user changed is never treated
        // as the same item with new contents.
        return areContentsTheSame(other)
    }

    override fun equals(other: Any?): Boolean {
        val listItem2 = other as? ListItem2 ?: return false
        return areContentsTheSame(listItem2)
    }

    override fun getChangePayload(other: ListItem2): Any? {
        return null
    }

    override fun toString(): String {
        return StringBuilderUtils.release(
            StringBuilderUtils.newBuilder()
                .append("GoLiveSkylightItem(curUser=")
                .append(curUser)
                .append(')')
        )
    }
}
