/*
 * Row in the collaborator list, keyed by the user's uid for both diffing and equality, so two rows
 * for one user count as the same item with the same contents.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.profile.model.User

data class CollabFeedInvitedListItem(
    val type: Int,
    val user: User,
    val shouldShowPostList: Boolean,
    val aweme: Aweme,
    val isPending: Boolean
) : ListItem2 {

    /**
     * Leaves shouldShowPostList false; only the author row built by CollabListBuilder passes it
     * in.
     */
    constructor(type: Int, user: User, aweme: Aweme, isPending: Boolean) : this(type, user, false, aweme, isPending)

    override fun areItemTheSame(other: ListItem2): Boolean {
        return if (other !is CollabFeedInvitedListItem) false else user.uid == other.user.uid
    }

    override fun areContentsTheSame(other: ListItem2): Boolean = other == this

    override fun getChangePayload(other: ListItem2): Any? = null

    /**
     * Only user.uid is compared, so type, aweme, isPending and shouldShowPostList changes do not
     * make areContentsTheSame false.
     */
    override fun equals(other: Any?): Boolean {
        return if(other is CollabFeedInvitedListItem) {
            user.uid == other.user.uid
        } else false
    }

    override fun hashCode(): Int {
        return user.hashCode()
    }
}
